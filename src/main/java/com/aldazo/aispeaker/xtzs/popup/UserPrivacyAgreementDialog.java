/*
 * Shows a dialog that cannot be cancelled, holding built-in agreement text. Tags in that text
 * become bold spans. The first occurrences of two agreement phrases, with their surrounding
 * book-title brackets, become underlined, coloured, clickable spans. onCreate inflates the layout
 * through LayoutInflaterAspect, using a join-point signature prepared once in the static
 * initializer, and then initViews wires up the text and buttons. Callers create it with Builder,
 * which stores the agree and disagree listeners that the buttons call before dismissing.
 */
package com.aldazo.aispeaker.xtzs.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.aspect.LayoutInflaterAspect;

import com.aldazo.aispeaker.app.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserPrivacyAgreementDialog extends Dialog {
  private View rootView;
  /**
   * Kept so buildAgreementText can resolve the link colour from resources.
   */
  Context context;
  private TextView contentText;
  private TextView agreeButton;
  private TextView disagreeButton;

  /**
   * These are read only when a button is clicked, so they may be set before or after the dialog is
   * shown.
   */
  private DialogInterface.OnClickListener agreeListener;
  private DialogInterface.OnClickListener disagreeListener;

  public UserPrivacyAgreementDialog(@NonNull Context context) {
    this(context, R.style.OnStartDialog);
  }

  public UserPrivacyAgreementDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    this.context = context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Any Throwable from the inflation path goes through rethrow, so checked exceptions leave
    // onCreate without being wrapped.
    try {
      AppMethodBeat.i(95416);
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = getLayoutInflater();
      JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, layoutInflater, Conversions.intObject(R.layout.layout_dialog_user_privacy_agreement), null);
      // The array holds the same arguments in the order inflateLayout declares them: dialog,
      // inflater, layout id, null root, join point. initViews reads rootView, so this must finish
      // before it.
      rootView = (View) LayoutInflaterAspect.getInstance().aroundInflate(new DialogViewTask(new Object[]{this, layoutInflater, Conversions.intObject(R.layout.layout_dialog_user_privacy_agreement), null, joinPoint}).linkClosureAndJoinPoint(4112));
      setContentView(rootView);
      initViews();
      AppMethodBeat.o(95416);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private void initViews() {
    AppMethodBeat.i(95417);
    contentText = (TextView) rootView.findViewById(R.id.tv_end);
    agreeButton = (TextView) rootView.findViewById(R.id.tv_agree);
    disagreeButton = (TextView) rootView.findViewById(R.id.tv_disagree);
    // A null result means the raw text was empty, and the layout's own text then stays.
    SpannableString agreementText = buildAgreementText();
    if (agreementText != null) {
      contentText.setText(agreementText);
    }

    // 启用超链接点击事件
    contentText.setMovementMethod(LinkMovementMethod.getInstance());
    // Reports BUTTON_POSITIVE and dismisses only when a listener is set; with cancelling disabled
    // below, these buttons are the dialog's own means of closing.
    agreeButton.setOnClickListener(view -> {
      AppMethodBeat.i(95425);
      if (agreeListener != null) {
        agreeListener.onClick(UserPrivacyAgreementDialog.this, DialogInterface.BUTTON_POSITIVE);
        UserPrivacyAgreementDialog.this.dismiss();
      }
      AppMethodBeat.o(95425);
    });
    disagreeButton.setOnClickListener(view -> {
      AppMethodBeat.i(95424);
      if (disagreeListener != null) {
        disagreeListener.onClick(UserPrivacyAgreementDialog.this, DialogInterface.BUTTON_NEGATIVE);
        UserPrivacyAgreementDialog.this.dismiss();
      }
      AppMethodBeat.o(95424);
    });
    // Back presses and taps outside the dialog are ignored, so the outcome comes only from the two
    // buttons.
    this.setCancelable(false);
    this.setCanceledOnTouchOutside(false);
    AppMethodBeat.o(95417);
  }




  private SpannableString buildAgreementText() {
    AppMethodBeat.i(95420);
    // 协议说明文本，<b>标签标记需要加粗的部分
    String rawText = "欢迎来到小谈助手App!" +"\n\n" + "我们依据相关法律制定了《用户服务协议》、《隐私政策》，请您在点击同意之前仔细阅读并充分理解相关条款。" +"\n\n" + "我们将严格按照上述协议为您提供服务，保护您的信息安全。" +"\n\n" + "为了更好的提供浏览、发布内容、购买专辑和会员、用户注册等相关服务，我们会根据您使用服务等具体功能需要，收集必要的用户信息。" +"\n\n" + "未经您授权，我们不会与第三方共享或对外提供您的信息。" +"\n\n" + "您可以访问、更正、删除您的个人信息，我们也将提供注销和更正方式" + "\n\n" + "为方便您阅读和理解上述协议，我们将通过下方隐私政策摘要，向您展示我们收集使用您个人信息的类型、目的与范围：" + "\n\n" + "<b>用户基本信息</b>" + "\n\n" + "<b>· 手机号码</b>" + "\n\n" + "<b>使用目的：</b>登录" + "\n\n" + "<b>· 性别</b>" + "\n\n" + "<b>使用目的：</b>内容推荐、新用户推荐、首页推荐" + "\n\n" + "<b>· 年龄</b>" + "\n\n" + "<b>使用目的：</b>内容推荐、新用户推荐、首页推荐" + "\n\n" + "<b>用户使用过程信息</b>" + "\n\n" + "<b>· 用户收听时长和收听记录</b>" + "\n\n" + "<b>使用目的：</b>用户收听在线音频、首页推荐" + "\n\n" + "<b>· 搜索记录</b>" + "\n\n" + "<b>使用目的：</b>页面搜索、功能使用、首页推荐" + "\n\n" + "<b>· 关注列表</b>" + "\n\n" + "<b>使用目的：</b>首页推荐" + "\n\n" + "<b>设备属性信息</b>" + "\n\n" + "<b>· 设备型号、硬件序列号、设备MAC地址、操作系统版本、设备设置、唯一移动设备识别码（IMEI、Android ID、IDFA、SIM卡IMSI信息）、UUID、必要的移动应用列表信息、软硬件及设备、设备环境信息、IP地址、WIFI网络、电信运营商网络</b>" + "\n\n" + "<b>使用目的：</b>履行维护网络安全义务、提高使用服务的安全性" + "\n";
    if (TextUtils.isEmpty(rawText)) {
      AppMethodBeat.o(95420);
      return null;
    }

    // Bold spans are placed on the tag-free text, but the link searches below run on rawText.
    // Their offsets agree only because both phrases come before the first tag, so moving a tagged
    // line above them would shift the links.
    SpannableString spannableString = applyBoldTags(rawText);
    // 定义用户服务协议link的Pattern
    Pattern userServiceAgreementPattern = Pattern.compile("用户服务协议");
    Matcher userServiceAgreementMatcher = userServiceAgreementPattern.matcher(rawText);
    if (userServiceAgreementMatcher.find()) {
      // Widening by one on each side takes in the brackets: for 《用户服务协议》 the match covers six
      // characters and the span covers eight.
      int start = userServiceAgreementMatcher.start() - 1;
      int end = userServiceAgreementMatcher.end() + 1;
      // 添加下划线
      spannableString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      // 添加可点击的链接
      spannableString.setSpan(new UserAgreementSpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      // 设置链接文本的颜色
      spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_4f94ff)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    // 定义隐私政策link的Pattern
    Pattern privacyPolicyPattern = Pattern.compile("隐私政策");
    // find stops at the first occurrence, which is the bracketed one and not the later mention in
    // the summary sentence.
    Matcher privacyPolicyMatcher = privacyPolicyPattern.matcher(rawText);
    if (privacyPolicyMatcher.find()) {
      int start = privacyPolicyMatcher.start() - 1;
      int end = privacyPolicyMatcher.end() + 1;
      // 添加下划线
      spannableString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      // 添加可点击的链接
      spannableString.setSpan(new PrivacyPolicySpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      // 设置链接文本的颜色
      spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_4f94ff)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    AppMethodBeat.o(95420);
    return spannableString;
  }

  private SpannableString applyBoldTags(String rawText) {
    AppMethodBeat.i(95421);
    // 定义需要加粗的Pattern
    Pattern pattern = Pattern.compile("<b>(.*)</b>");
    // Because . does not match line breaks, each greedy match stays on one line, running from that
    // line's first tag to its last. Every tagged line in the text holds a single pair.
    Matcher matcher = pattern.matcher(rawText);
    List<Point> boldStartEnd = new ArrayList<>();
    while (matcher.find()) {
      int start = matcher.start();
      int end = matcher.end();
      boldStartEnd.add(new Point(start, end));
    }
    // 删除<b>标签，构建SpannableString对象
    String cleanedText = matcher.replaceAll("$1");
    SpannableString spannableString = new SpannableString(cleanedText);
    // 在boldStartEnd中查找需要加粗的部分，并设置StyleSpan
    for (int i = 0; i < boldStartEnd.size(); i++) {
      Point point = boldStartEnd.get(i);
      // 每对<b></b>标签共7个字符，减去之前已删除的标签长度('p.x-i*7'以及'p.y-(i+1)*7')
      int start = point.x - i * 7;
      int end = point.y - (i + 1) * 7;
      spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
    AppMethodBeat.o(95421);
    return spannableString;
  }

  /**
   * Private, but the nested Builder can still call it.
   */
  private void setAgreeListener(DialogInterface.OnClickListener listener) {
    this.agreeListener = listener;
  }

  private void setDisagreeListener(DialogInterface.OnClickListener listener) {
    this.disagreeListener = listener;
  }

  // 不经包装地重新抛出受检异常
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the Throwable is thrown unchanged while the compiler sees no
    // checked exception. The RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }

  /**
   * The dialog is created in the constructor, and build returns that same instance each time, so
   * setters called after build still apply to it.
   */
  public static class Builder {
    private UserPrivacyAgreementDialog dialog;

    public Builder(Context context) {
      AppMethodBeat.i(96577);
      dialog = new UserPrivacyAgreementDialog(context);
      AppMethodBeat.o(96577);
    }

    public UserPrivacyAgreementDialog build() {
      return dialog;
    }

    public Builder setPositiveButton(DialogInterface.OnClickListener onClickListener) {
      AppMethodBeat.i(96579);
      dialog.setAgreeListener(onClickListener);
      AppMethodBeat.o(96579);
      return this;
    }

    public Builder setNegativeButton(DialogInterface.OnClickListener onClickListener) {
      AppMethodBeat.i(96578);
      dialog.setDisagreeListener(onClickListener);
      AppMethodBeat.o(96578);
      return this;
    }
  }
  /**
   * Declared above the static block so that its null initializer runs first; placed below it, the
   * initializer would erase what initStaticParts assigns.
   */
  private static JoinPoint.StaticPart inflateStaticPart = null;

  static {
    AppMethodBeat.i(95428);
    initStaticParts();
    AppMethodBeat.o(95428);
  }

  private static void initStaticParts() {
    AppMethodBeat.i(95432);
    Factory factory = new Factory("UserPrivacyAgreementDialog.java", UserPrivacyAgreementDialog.class);
    // Describes the LayoutInflater.inflate(int, ViewGroup) call returning View that onCreate
    // passes through the aspect.
    inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 59);
    AppMethodBeat.o(95432);
  }

  /**
   * Does the actual inflation. onCreate passes a null root, so the view comes back unattached and
   * setContentView attaches it.
   */
  static final View inflateLayout(UserPrivacyAgreementDialog userPrivacyAgreementDialog, LayoutInflater layoutInflater, int layoutId, ViewGroup viewGroup, JoinPoint joinPoint) {
    AppMethodBeat.i(95430);
    View view = layoutInflater.inflate(layoutId, viewGroup);
    AppMethodBeat.o(95430);
    return view;
  }
}

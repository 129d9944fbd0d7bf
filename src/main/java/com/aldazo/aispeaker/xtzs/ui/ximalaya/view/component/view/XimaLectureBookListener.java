/*
 * Receives a category book-list result for one position in VIPXimaLectureView's categoryList.
 * onSuccess casts the object to XimaLectureBookList and passes it to onBookListLoaded. That method
 * copies the stored category's fields into a new model with the fresh items, total count, position
 * and album id. It puts the items back on the stored category and pushes the model to
 * vipTrackChangeBatchView. onFail shows a network-error toast.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.XimaLectureBookList;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.XimaLectureBookModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.XimaLectureCategoryModel;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * 分类书单数据的回调
 */
class XimaLectureBookListener implements ResultCallback {
  final VIPXimaLectureView view;
  final int position;

  XimaLectureBookListener(VIPXimaLectureView view, int position) {
    this.view = view;
    this.position = position;
  }

  public void onBookListLoaded(@NonNull XimaLectureBookList list) {
    AppMethodBeat.i(76777);
    if (list != null) {
      // position must still index the intended category when the result arrives, since the list is
      // read at callback time, not at request time.
      XimaLectureCategoryModel item = (XimaLectureCategoryModel) this.view.categoryList.get(this.position);
      if (item != null) {
        List<XimaLectureBookModel> data = item.getData();
        if (data != null && data.size() > 0) {
          // The old list is emptied in place, which also empties it for any other holder of that
          // same list object.
          data.clear();
        }
        XimaLectureCategoryModel model = new XimaLectureCategoryModel();
        model.setData(list.getItems());
        model.setBook_count(list.getTotal_count());
        model.setCategory_id(item.getCategory_id());
        model.setCategory_name(item.getCategory_name());
        model.setCover(item.getCover());
        model.setTag(item.getTag());
        model.setSequence_number(item.getSequence_number());
        model.setParent_category_id(item.getParent_category_id());
        model.setPullToRefresh(item.isPullToRefresh());
        model.setSelectedPosition(this.position);
        model.setAlbumId(this.view.albumId);
        // The stored category now shares the new items list with the model passed to the batch
        // view.
        item.setData(model.getData());
        this.view.vipTrackChangeBatchView.setValue(model);
      }
    }
    AppMethodBeat.o(76777);
  }

  @Override
  public void onFail(String s) {
    AppMethodBeat.i(76778);
    ToastUtil.showToast("获取数据失败，请检查网络！");
    AppMethodBeat.o(76778);
  }

  @Override
  public void onSuccess(@NonNull Object object) {
    AppMethodBeat.i(76779);
    // A result of any other type throws ClassCastException here.
    onBookListLoaded((XimaLectureBookList) object);
    AppMethodBeat.o(76779);
  }
}

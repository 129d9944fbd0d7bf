/*
 * Opens the company's page in a web view when the company row is clicked, with a guard against
 * rapid repeat clicks, and reports the displayed skill name.
 */
package com.sdk.orion.lib.skillbase.mvp;

import android.view.View;

import com.sdk.orion.ui.baselibrary.infoc.SkillDetailUrlReport;
import com.sdk.orion.ui.baselibrary.utils.DoubleClickChecker;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewPage;

class CompanyClickListener implements View.OnClickListener {
    final OrionSkillView owner;

    CompanyClickListener(OrionSkillView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (DoubleClickChecker.check(this)) {
            // This needs a stored URL that is neither empty nor null and a bound company view; the
            // report only runs when the name view exists.
            if (!"".equals(owner.mCompanyUrl) && (null != owner.mCompanyUrl) && null != owner.mCompany) {
                OrionWebViewPage.startWebViewActivity(owner.mActivity, "", owner.mCompanyUrl);
                //打点
                if (null != owner.mName) {
                    SkillDetailUrlReport.report(owner.mName.getText().toString());
                }
            }
        }
    }
}

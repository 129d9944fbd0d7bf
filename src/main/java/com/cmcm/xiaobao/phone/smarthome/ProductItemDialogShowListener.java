/*
 * Dialog show callback that keeps the ProductItemClickListener that created it. Showing the dialog
 * starts no work here.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.DialogInterface;

class ProductItemDialogShowListener implements DialogInterface.OnShowListener {
    final ProductItemClickListener owner;

    ProductItemDialogShowListener(ProductItemClickListener deviceItemClickListener) {
        owner = deviceItemClickListener;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
    }
}

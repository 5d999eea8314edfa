/*
 * A list entry that names its layout by view type and fills the inflated view.
 */
package com.torbelor.buguabase.ui;

import android.view.View;

public interface IBuguaListItem {

    int getViewType();

    void bind(View view);
}

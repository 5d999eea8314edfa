/*
 * Pairs the template screen's view and presenter. The presenter loads templates and pushes titles
 * and ids to the attached view.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.ui.IBuguaListItem;

import java.util.List;

public interface TemplateCenterContract {

    interface View {
        /**
         * The two lists are parallel: the item at index i carries the id at index i.
         */
        void showTemplates(List<IBuguaListItem> items, List<Long> templateIds);

        void selectTemplate(long templateId);
    }

    interface Presenter {
        void attachView(View view);

        void detachView();

        void loadTemplates();
    }
}

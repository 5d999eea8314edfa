/*
 * Reads the template list from the classpath resource templates.txt. Each template becomes a title
 * view model plus an id, and both lists are handed to the attached view. attachView must come
 * before loadTemplates, because the view is both captured by each title and called at the end.
 * After detachView, loadTemplates fails on the null view.
 */
package com.torbelor.psmaster.face;

import com.torbelor.buguabase.ui.IBuguaListItem;
import com.torbelor.model.template.TemplateCenterContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class TemplateCenterPresenter implements TemplateCenterContract.Presenter {

    private TemplateCenterContract.View view;

    @Override
    public void attachView(TemplateCenterContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void loadTemplates() {
        List<IBuguaListItem> items = new ArrayList<>();
        List<Long> templateIds = new ArrayList<>();
        Scanner scanner = new Scanner(getClass().getResourceAsStream("/templates.txt"), "UTF-8");
        // Each record is an id followed by the rest of the line as the title. For example, "7 Sky"
        // gives id 7 and title "Sky". Reading stops at the first token that is not a long.
        while (scanner.hasNextLong()) {
            long templateId = scanner.nextLong();
            // The shared items list is passed to every title, so select() can walk all its
            // siblings, including ones added later.
            items.add(new TemplateCenterTitleViewModel(view, items, templateId, scanner.nextLine().trim()));
            templateIds.add(templateId);
        }
        scanner.close();
        view.showTemplates(items, templateIds);
    }
}

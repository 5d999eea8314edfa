/*
 * Shows a horizontal strip of template titles above a ViewPager that holds one page fragment per
 * template id, and keeps the two in step. Once the view exists, the fragment attaches itself to
 * the injected presenter and asks it to load templates. The presenter answers through
 * showTemplates, which fills the title adapter, builds the page fragments and wires a page-change
 * listener. That listener marks the matching title selected and scrolls the strip toward it. The
 * static templateOpened flag and pageHandler can hold the pager off page 3. The presenter is
 * detached and the bindings dropped in onDestroyView.
 */
package com.torbelor.psmaster.face;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.ui.BuguaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IBuguaListItem;
import com.torbelor.buguabase.ui.snappysmoothscroller.SnapType;
import com.torbelor.buguabase.ui.snappysmoothscroller.SnappyLinearLayoutManager;
import com.torbelor.model.template.TemplateCenterContract;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.main.MainActivity;
import com.torbelor.psmaster.main.ShareUtil;
import com.theKezi.decode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentWithArgs
public class TemplateCenterFragment extends BaseFragment implements TemplateCenterContract.View {

    @Bind(R.id.templatesViewpager)
    ViewPager templatesViewpager;
    @Bind(R.id.titleRecyclerView)
    RecyclerView titleRecyclerView;
    @Arg
    Integer initialTemplateId;
    @Arg
    Boolean hideTopBar;

    @Inject
    TemplateCenterContract.Presenter presenter;

    /**
     * Index i of titleItems, templateIds and pageFragments all describe pager position i.
     */
    private List<IBuguaListItem> titleItems;
    private BuguaRecyclerViewAdapter titleAdapter;
    private List<Long> templateIds;
    private List<Fragment> pageFragments;
    /**
     * Last position whose title was selected; it starts at 0.
     */
    private int currentPage;
    /**
     * Static, so it is shared by every instance. It becomes 1 only through the handler installed
     * in showTemplates, and while it is 0 page 3 is refused whenever decode.getState() is not 0.
     */
    public static int templateOpened = 0;
    /**
     * Receives empty message 0 when a move to page 3 is refused, so it must be non-null by then.
     */
    public static Handler pageHandler;

    @OnClick(R.id.backClick)
    public void backClick(View v){
        getActivity().finish();
    }

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onViewCreated, which calls the presenter.
        ComponentManager.getInstance().getTemplateComponent().inject(this);
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built before the view is bound so onViewCreated can attach it to the title list.
        titleAdapter = new BuguaRecyclerViewAdapter.Builder(inflater)
                .addViewType(R.id.vm_template_center_title, R.layout.item_template_center_tag, 132)
                .build();
        // The layout is attached straight to container, which is why the top bar is looked up
        // through container.
        inflater.inflate(R.layout.fragment_template_center, container, true);
        if (hideTopBar != null && hideTopBar) {
            container.findViewById(R.id.topBar).setVisibility(View.GONE);
            container.findViewById(R.id.topDivider).setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SnappyLinearLayoutManager layoutManager = new SnappyLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setSnapType(SnapType.CENTER);
        titleRecyclerView.setLayoutManager(layoutManager);
        titleRecyclerView.setAdapter(titleAdapter);
        // The view is attached before loading so the presenter has a target for showTemplates.
        presenter.attachView(this);
        presenter.loadTemplates();
    }

    @Override
    public void showTemplates(List<IBuguaListItem> items, List<Long> templateIds) {
        // Each call replaces MainActivity's handler. Any message it then receives sets
        // templateOpened to 1 and stores it as the string "1" under "openData".
        MainActivity.mainHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                templateOpened = 1;
                ShareUtil.getInstance().putString("openData",templateOpened + "");
            }
        };
        this.templateIds = templateIds;
        this.titleItems = items;
        titleAdapter.setItems(items);
        titleAdapter.notifyDataSetChanged();

        // Fragments are built in templateIds order, so position i shows templateIds.get(i).
        this.pageFragments = new ArrayList<>();
        for (Long templateId : this.templateIds) {
            pageFragments.add(new TemplateCenterItemFragmentBuilder(templateId).build());
        }

        templatesViewpager.setAdapter(new TemplatesItemAdapter(getChildFragmentManager()));
        templatesViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 3 stays locked until opened: notify the handler and keep the current page
                if(decode.getState() != 0 && position == 3){
                    if(templateOpened == 0) {
                        pageHandler.sendEmptyMessage(0);
                        // The pager turns back too, and the title update below stays on
                        // currentPage.
                        templatesViewpager.setCurrentItem(currentPage);
                        position = currentPage;
                    }

                }
                // Only TemplateCenterTitleViewModel items are selected and tracked; for any other
                // item type currentPage does not change. With 8 titles, currentPage 2 and position
                // 5, the first branch applies because 5 is above 1, so the strip scrolls to 5.
                if (titleItems.get(position) instanceof TemplateCenterTitleViewModel) {
                    ((TemplateCenterTitleViewModel) titleItems.get(position)).select();
                    // Moving forward onto position 0 or 1, or onto the last title, skips the scroll;
                    // every other selection calls it.
                    if (position > currentPage && position < (titleItems.size() - 1)) {
                        if (position > 1) {
                            titleRecyclerView.smoothScrollToPosition(position);
                        }
                    } else if (position < currentPage && position > 0) {
                        titleRecyclerView.smoothScrollToPosition(position);
                    } else {
                        titleRecyclerView.smoothScrollToPosition(position);
                    }
                    // Recorded after scrolling, because the branch tests above compare against the
                    // previous page.
                    currentPage = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (initialTemplateId != null) {
            // The Integer is widened to long so indexOf boxes it as a Long. An Integer would never
            // equal the Long elements, so id 7 would not be found.
            long initialTemplateLong = initialTemplateId;
            int templateIdIndex = this.templateIds.indexOf(initialTemplateLong);
            // If the id is absent, the pager stays on position 0.
            if (templateIdIndex != -1) {
                templatesViewpager.setCurrentItem(templateIdIndex);
            }
        }
    }

    @Override
    public void selectTemplate(long templateId) {
        int templateIndex = -1;
        for (int i = 0; i < templateIds.size(); i++) {
            // The Long element unboxes against the primitive long, so values are compared, not
            // references.
            if (templateIds.get(i) == templateId) {
                templateIndex = i;
                break;
            }
        }

        // Does nothing when the id is unknown, the view is gone, or the page is already showing.
        if (templateIndex > -1 && templatesViewpager != null && templatesViewpager.getCurrentItem() != templateIndex)
            templatesViewpager.setCurrentItem(templateIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached before unbinding, while the bound views are still set.
        presenter.detachView();
        ButterKnife.unbind(this);
    }

    /**
     * Hands the pager the fragments prebuilt in pageFragments instead of creating new ones.
     */
    private class TemplatesItemAdapter extends FragmentStatePagerAdapter {

        TemplatesItemAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Log.e("position ","position: " + position);
            final Fragment fragment = pageFragments.get(position);
            Logger.t("TemplateCenterFragment").d("Position: %d, Fragment: %s", position, fragment.toString());
            return fragment;
        }

        @Override
        public int getCount() {
            // Zero until showTemplates has stored the ids, so an early pager asks for no pages.
            return templateIds == null ? 0 : templateIds.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Log.e("position1 ","position: " + position);
            // The state adapter may return a fragment other than the prebuilt one, such as one it
            // restored from saved state. Storing it in pageFragments keeps that position pointing
            // at the instance actually shown.
            final Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (!pageFragments.contains(fragment)) {
                pageFragments.set(position, fragment);
            }
            return fragment;
        }
    }
}

/*
 * Shows nobility tiers as a card banner and a tab row kept in step, with a privilege grid, price
 * texts and a buy button that follow the selected tier. Loading is chained: initView creates the
 * view model and adapters, and initData reads the launch extra and requests privileges. A
 * successful privilege response then requests the tier list, which builds the pager through
 * setupPager, so tiers always arrive after privileges. selectNoble is the single place that turns
 * an index into screen state. After a successful payment the tier list is fetched again with
 * selectCurrent set, which redraws the kept index instead of rebuilding the pager.
 */
package com.lanrorex.bubble.noble;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.bean.ListBean;
import com.lanrorex.baselib.bean.ChatPriceBean;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;
import com.lanrorex.bubble.noble.bean.NobleBean;
import com.lanrorex.bubble.noble.bean.NobleListBean;
import com.lanrorex.bubble.noble.bean.NoblePrivilegeBean;
import com.lanrorex.bubble.noble.model.NobleCenterModel;
import com.lanrorex.bubble.user.PersonalDressActivity;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import base.click.DebouncingClickListener;
import app.databinding2.ImageBinding;
import app.databinding2.NobleBindingBase;
import app.dialog.BubbleOpenDialog;
import app.dress.record.OrderPageFragment;
import app.fragment.FragmentListAdapter;
import app.log.UserInfoManager;
import app.api.BaseActivity;
import app.api.BaseFragment;
import app.api.widget.tab.SmartTabHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NobleCenterActivity extends BaseActivity {
    public NobleBindingBase binding;
    /**
     * Stays null until the first selectNoble call; the buy click does nothing before then.
     */
    public NobleListBean currentNoble;
    public List<NobleListBean> nobleList;
    /**
     * Starts as an empty list and is replaced by the server list. updatePrivilegeStates then edits
     * the open flags of these same objects in place.
     */
    public List<NoblePrivilegeBean> privileges;
    public NobleCenterModel viewModel;
    public NoblePrivilegeAdapter privilegeAdapter;
    public FragmentListAdapter tabAdapter;
    public List<BaseFragment> tabFragments;
    /**
     * Read from the "nobleBean" extra. setupPager uses its noble id to preselect a tier, and the
     * buy flow uses its type and qType.
     */
    public NobleBean nobleBean;

    /**
     * Kept so a reload after payment can reselect the same position in the fresh list.
     */
    public int currentIndex = 0;
    @Override
    public String getPageNameInternal() {
        return "贵族中心";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initView must run before initData, because loadPrivileges uses the view model and
        // privilege adapter that initView creates.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_noble_center);
        initView();
        initData();
        bindListeners();
    }

    public final void initData() {
        nobleBean = (NobleBean) getIntent().getSerializableExtra("nobleBean");


        loadPrivileges();
    }

    /**
     * With selectCurrent false the pager, tabs and banner are built from the new list. With true
     * only selectNoble(currentIndex) runs against it. A null or failed response leaves everything
     * unchanged.
     */
    public final void loadNobleList(boolean selectCurrent) {
        LiveData<ApiResponse<ListBean<NobleListBean>>> liveData = viewModel.getNobilityList();
        Observer<ApiResponse<ListBean<NobleListBean>>> observer = new Observer<ApiResponse<ListBean<NobleListBean>>>() {
            @Override
            public void onChanged(ApiResponse<ListBean<NobleListBean>> bean) {
                // The observer detaches on its first response, so each call handles exactly one
                // result and repeated calls don't pile up observers.
                liveData.removeObserver(this);
                if (bean != null) {
                    if (bean.isSucceedWithData()) {
                        nobleList = bean.getData().getList();
                        // Assumes the reloaded list keeps the same order, since the old index is
                        // applied to the new list.
                        if (selectCurrent) {
                            selectNoble(currentIndex);
                        } else {
                            setupPager();
                        }
                    }
                }
            }
        };
        liveData.observe(this, observer);
    }

    /**
     * An empty tier list returns here and leaves the pager and banner unset. One fragment is added
     * per tier so that tab, pager and banner positions match nobleList index for index.
     */
    public final void setupPager() {
        if (ObjectUtils.isEmpty(nobleList)) {
            return;
        }
        for (int i = 0; i < nobleList.size(); i++) {
            tabFragments.add(new OrderPageFragment());
        }
        tabAdapter.setFragments(tabFragments);
        binding.viewPage.setAdapter(tabAdapter);
        binding.tabLayout.setCustomTabView(new SmartTabLayout.CustomTabViewCreator() {
            @Override
            public void updateTabView(View view, boolean isSelected, int position) {
                TextView textView = view.findViewById(R.id.title);
                // The selected tab gets one colour at 18sp, and the others a resource colour at
                // 15sp.
                textView.setTextColor(isSelected ? Color.parseColor("#FFF2B998") : getResources().getColor(R.color.color_C7C7C7));
                if (isSelected) {
                    textView.setTextSize(18);
                } else {
                    textView.setTextSize(15);
                }
            }

            @Override
            public int getTitleViewId() {
                return R.id.title;
            }

            @Override
            public View createTabView(ViewGroup container, int position, RecyclerView.Adapter adapter) {
                View tab = LayoutInflater.from(NobleCenterActivity.this).inflate(R.layout.noble_center_tab, container, false);
                TextView textView = (TextView) tab.findViewById(R.id.title);
                textView.setText(nobleList.get(position).getName());
                return tab;
            }

            @Override
            public View createPagerTabView(ViewGroup container, int position, PagerAdapter adapter) {
                return SmartTabHelper.createDefaultTabView(this, container, position, adapter);
            }
        });
        binding.tabLayout.setDistributeEvenly(true);
        binding.tabLayout.setAlwaysDrawnWithCacheEnabled(false);
        binding.tabLayout.setLinearGradient(2);
        binding.tabLayout.setViewPager2(binding.viewPage);
        // Tab changes move the banner and call selectNoble. The banner listener below does the
        // reverse. selectNoble recomputes everything from the index, so when both sides report the
        // same position the second call just redraws the same state.
        binding.tabLayout.setOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.banner.setCurrentItem(position);
                selectNoble(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // The banner shares the nobleList reference, so its positions line up with the tabs.
        binding.banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new NobleBannerAdapter(nobleList));

        binding.banner.isInfiniteLoop();
        binding.banner.setBannerGalleryEffect(25,
                25, 12, 1f);


        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectNoble(position);
                binding.viewPage.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Preselects the tier whose id equals the launch noble id. When none matches, nothing here
        // calls selectNoble.
        if (ObjectUtils.isNotEmpty(nobleBean.getNobleId())) {
            for (int i=0; i< nobleList.size(); i++) {
                if (ObjectUtils.equals(nobleList.get(i).getId(), nobleBean.getNobleId())) {
                    binding.banner.setCurrentItem(i);
                    selectNoble(i);
                    break;
                }
            }
        }
    }

    /**
     * Creates the model, lists and adapters that the later loads fill. Privileges show in a
     * four-column grid.
     */
    public final void initView() {
        viewModel = new ViewModelProvider(this).get(NobleCenterModel.class);
        binding.titleBar.setTitleText("贵族中心");
        binding.titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        binding.titleBar.setBarColor(getResources().getColor(R.color.transparent));
        binding.titleBar.setIconColor(getResources().getColor(R.color.white));

        privileges = new ArrayList<>();
        tabAdapter = new FragmentListAdapter(this);
        tabFragments = new ArrayList<>();

        privilegeAdapter = new NoblePrivilegeAdapter(R.layout.item_noble_privilege);
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recycler.setAdapter(privilegeAdapter);
    }

    /**
     * First link of the load chain: on success it fills the grid and only then requests the tier
     * list. A failed response stops the chain, so no tiers are shown.
     */
    public final void loadPrivileges() {
        LiveData<ApiResponse<ListBean<NoblePrivilegeBean>>> liveData = viewModel.getNobilityPrivilegeList();
        Observer<ApiResponse<ListBean<NoblePrivilegeBean>>> observer = new Observer<ApiResponse<ListBean<NoblePrivilegeBean>>>() {
            @Override
            public void onChanged(ApiResponse<ListBean<NoblePrivilegeBean>> bean) {
                liveData.removeObserver(this);
                if (bean != null) {
                    if (bean.isSucceedWithData()) {
                        privileges = bean.getData().getList();
                        privilegeAdapter.setList(privileges);
                        loadNobleList(false);
                    }
                }
            }
        };
        liveData.observe(this, observer);
    }

    /**
     * privilege is a comma-separated list of privilege ids for the selected tier. Example: "3,7"
     * with ten privileges shows the counter as 2/10 and opens only the items with ids 3 and 7. The
     * numerator is the number of listed ids, not the number matched. A null or empty string
     * changes neither the counter nor the flags.
     */
    public void updatePrivilegeStates(String privilege) {
        if (privileges != null && !ObjectUtils.isEmpty(privilege)) {
            LogUtils.e("NobleCenterActivity", privilege);
            String[] split = privilege.split(",");
            binding.tvPrivilegesNum.setText("贵族特权" + split.length + "/" + privileges.size());
            for (NoblePrivilegeBean privilegeBean:privileges) {
                // Each flag is reset first so flags left from the previously selected tier don't
                // carry over.
                privilegeBean.setOpen(false);
                for (String open:split) {
                    if (ObjectUtils.equals(open, privilegeBean.getId())) {
                        privilegeBean.setOpen(true);
                        break;
                    }
                }
            }
            privilegeAdapter.setList(privileges);
        }
    }

    /**
     * index must be a valid position in nobleList. Every text, the expiry line and the privilege
     * states are derived from that entry.
     */
    public void selectNoble(int index) {
        currentIndex = index;
        currentNoble = nobleList.get(index);
        if (currentNoble.getIsOpen() == 1) {
            binding.tvBtBuy.setText("续费");
            binding.tvCloseTime.setVisibility(View.VISIBLE);
            // closeDate is multiplied by 1000L to turn seconds into the milliseconds TimeUtils
            // expects. The long literal keeps the product from overflowing an int.
            binding.tvCloseTime.setText("贵族有效期至：" + TimeUtils.millis2String(currentNoble.getCloseDate()*1000L,
                    "yyyy.MM.dd HH:mm"));
        } else {
            binding.tvBtBuy.setText("开通" + currentNoble.getName()+"贵族");
            binding.tvCloseTime.setVisibility(View.GONE);
        }
        binding.tvOpenBubble.setText(String.format("开通%d泡泡/月",currentNoble.getPrice()));
        // Rebate is price × ratio / 100 in integer arithmetic. Example: price 300, ratio 15 gives
        // 45. Price 50, ratio 3 gives 150 / 100 = 1, truncated. A ratio of 0 hides the label.
        if (currentNoble.getReturnRatio() == 0) {
            binding.tvBackBubble.setVisibility(View.GONE);
        } else {
            binding.tvBackBubble.setText(String.format("返%d泡泡",
                    currentNoble.getPrice() * currentNoble.getReturnRatio()/100));
            binding.tvBackBubble.setVisibility(View.VISIBLE);
        }
        updatePrivilegeStates(currentNoble.getPrivilege());
    }

    public final void bindListeners() {
        // Debounced so quick repeated taps don't open several payment dialogs. The price is passed
        // as a string with the tier id. The dialog type falls back to NobleBean.TYPE_MY when the
        // launch bean has none.
        binding.viewBuy.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (currentNoble != null) {
                    ChatPriceBean bean = new ChatPriceBean(0,
                            currentNoble.getPrice() + "",
                            currentNoble.getId());
                    BubbleOpenDialog dialog = new BubbleOpenDialog(NobleCenterActivity.this,
                            bean,
                            new BubbleOpenDialog.PayResultListener() {
                        @Override
                        public void onPayResult(boolean isSuccess) {
                            // After a successful payment, user info is requested again and the
                            // tiers reload so the selected tier shows its new open state and
                            // expiry. A tab-index event is posted only when qType is set and is
                            // not -1.
                            if (isSuccess) {
                                UserInfoManager.getInstance().getDetailInfoLiveData();
                                loadNobleList(true);

                                if (ObjectUtils.isNotEmpty(nobleBean.getqType()) && (nobleBean.getqType() != -1)) {
                                    LiveEventBus.get("PERSONAL_DRESS_DATA").post(PersonalDressActivity.tabIndexFive);
                                }
                            }
                        }
                    }, ObjectUtils.isEmpty(nobleBean.getType()) ? NobleBean.TYPE_MY : nobleBean.getType());
                    dialog.buildDialog();
                    dialog.getDialog();
                }
            }
        });
    }

    /**
     * Binds one privilege cell. Open privileges get a fully opaque icon and the bright title
     * colour. Closed ones get an icon at 0.1 alpha and a faint title colour.
     */
    public class NoblePrivilegeAdapter extends BaseQuickAdapter<NoblePrivilegeBean, BaseViewHolder> {

        public NoblePrivilegeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, NoblePrivilegeBean data) {
            holder.setText(R.id.tv_title, data.getName());
            ImageView img = holder.getView(R.id.img);
            Glide.with(img).load(data.getProfileUrl()).into(img);
            if (data.isOpen()) {
                img.setAlpha(1f);
                holder.setTextColor(R.id.tv_title, Color.parseColor("#FFF2B998"));
            } else {
                img.setAlpha(0.1f);
                holder.setTextColor(R.id.tv_title, Color.parseColor("#1AF2B998"));
            }
        }
    }

    public class NobleBannerAdapter extends BannerAdapter<NobleListBean, NobleBannerAdapter.BannerViewHolder> {

        public NobleBannerAdapter(List<NobleListBean> datas) {
            super(datas);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // The view is inflated with no parent, so it has no layout params; match-parent params
            // are set here before it is handed to the banner.
            View view = View.inflate(parent.getContext(), R.layout.dialog_item_privile, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new BannerViewHolder(view);
        }

        @Override
        public void onBindView(BannerViewHolder holder, NobleListBean data, int position, int size) {
            Glide.with(holder.binding.image).load(data.getCardUrl()).into(holder.binding.image);
        }


        public class BannerViewHolder extends RecyclerView.ViewHolder {
            public ImageBinding binding;
            public BannerViewHolder(@NonNull View view) {
                super(view);
                // DataBindingUtil.bind requires the item layout to be a data-binding layout, or
                // binding is null.
                binding = DataBindingUtil.bind(view);
            }
        }
    }
}

/*
 * Puts a splash fragment over the tab host and builds the tab bar when bus events arrive.
 * "HOME_INIT" rebuilds the tabs at any time. "SPLASH_FINISH" removes the splash and builds the
 * tabs only if none exist yet; tabsShown records this so that later intents can switch tabs. Each
 * tab is a fragment tagged "tab_" plus its menu item id: it is added once, then only hidden or
 * shown, and currentTab holds the visible one. A minimise event puts a floating room frame over
 * the content view, and the matching un-minimise event hides it.
 */
package com.lanrorex.bubble.biz.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.host.home.HostMyFragment;
import com.lanrorex.bubble.user.UserMyFragment;
import com.lanrorex.bubble.view.BottomNavigationViewMe;
import com.lanrorex.bubble.view.sonnyJackDragView.LiveRoomFrameView;

import app.account.AccountManager;
import app.api.BaseActivity;
import app.dialog.TeenagerDialog;
import app.dress.HomePagerFragment;
import app.dress.SpeedDatingFragment;
import app.dress.UserIndexFragment;
import app.live.room.HomeLiveTabsFragment;
import app.ui.splash.SplashFragment;
import host.home.fragment.HostHomeFragment;
import host.home.fragment.HostMessageFragment;

/**
 * The home screen. SplashFragment runs the start-up over it (privacy terms, then auto-login or
 * login); once the login is complete the bottom navigation shows the user's or the host's tabs,
 * and the "page_num" extra that Navigator.openHomePage sends picks the tab.
 */
public class HomeActivity extends BaseActivity {
    /**
     * initTabs keeps the fragment with this tag and removes every other fragment.
     */
    public static final String SPLASH_TAG = "splash";

    public BottomNavigationViewMe navigation;
    /**
     * Null before the first tab is shown and again after initTabs clears the fragments; showTab
     * hides it before showing another tab.
     */
    public Fragment currentTab;
    /**
     * False until initTabs first runs; onNewIntent and onSplashFinish check it.
     */
    public boolean tabsShown;
    /**
     * Null until the first minimise, then replaced by a new frame on each minimise.
     */
    public LiveRoomFrameView roomFrame;

    @Override
    public String getPageNameInternal() {
        return "首页";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        navigation = findViewById(R.id.home_navigation);
        navigation.setOnNavigatMeItemListener(new BottomNavigationViewMe.ItemSelectListener() {
            @Override
            public boolean onItemSelected(@NonNull MenuItem item) {
                showTab(item.getItemId());
                return true;
            }
        });
        LiveEventBus.get("HOME_INIT").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                initTabs();
            }
        });
        LiveEventBus.get("SPLASH_FINISH").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                onSplashFinish();
            }
        });
        // A minimised voice room (LantaRenActivity.minimizeRoom) floats over the home screen until it is left.
        LiveEventBus.get("CHAT_ROOM_MINIMIZE", Boolean.class).observe(this, minimized -> {
            if (minimized) {
                showRoomFrame();
            } else if (roomFrame != null) {
                roomFrame.hideView();
            }
        });
        // On re-creation the fragment manager restores the tagged splash, so a new one is added
        // only when none is found.
        if (getSupportFragmentManager().findFragmentByTag(SPLASH_TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.home_splash, new SplashFragment(), SPLASH_TAG)
                    .commit();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is stored so that a later initTabs reads the newest "page_num"; while the
        // tabs don't exist yet, the page is picked there instead.
        setIntent(intent);
        if (tabsShown) {
            selectPage(intent.getStringExtra("page_num"));
        }
    }

    /**
     * A new frame each time: it takes the room's events over from the closed room screen. A tap enters the room again.
     */
    public final void showRoomFrame() {
        ViewGroup content = findViewById(android.R.id.content);
        // Drops the previous minimise's frame before the new one is made.
        content.removeView(roomFrame);
        roomFrame = new LiveRoomFrameView(this);
        roomFrame.setOnClickListener(v -> roomFrame.enterLantaRen());
        content.addView(roomFrame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        roomFrame.refreshRoomInfo();
        roomFrame.showView();
    }

    /**
     * Hosts get the host tabs; users, and anyone not logged in yet, the user tabs.
     */
    public final void initTabs() {
        AccountManager account = AccountManager.getInstance();
        // Only a logged-in account whose identity is not verified gets the host menu.
        boolean host = account.isLoggedIn() && !account.isIdentityVerified();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Fragments from the old menu are removed, because the new menu's items may map to
        // different tabs; commitNow makes sure showTab below finds none of them by tag.
        for (Fragment fragment : fm.getFragments()) {
            if (!SPLASH_TAG.equals(fragment.getTag())) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNow();
        // Without this, the showTab call below would try to hide a fragment that has already been
        // removed.
        currentTab = null;
        navigation.getMenu().clear();
        navigation.inflateMenu(host ? R.menu.home_host_tabs : R.menu.home_user_tabs);
        tabsShown = true;
        // For example, "me" with the host menu selects its last item, and null selects the first.
        selectPage(getIntent().getStringExtra("page_num"));
    }

    public final void onSplashFinish() {
        Fragment splash = getSupportFragmentManager().findFragmentByTag(SPLASH_TAG);
        if (splash != null) {
            getSupportFragmentManager().beginTransaction().remove(splash).commit();
        }
        findViewById(R.id.home_splash).setVisibility(View.GONE);
        // HOME_INIT may have built the tabs already; building them again would throw away the tab
        // fragments.
        if (!tabsShown) {
            initTabs();
        }
        TeenagerDialog.showIfRequired();
    }

    /**
     * "me" opens the last tab; "home", "signin", "activity" and anything else the first.
     */
    public final void selectPage(String page) {
        Menu menu = navigation.getMenu();
        // Before inflateMenu runs the menu is empty, so there is no item to pick.
        if (menu.size() == 0) {
            return;
        }
        // With a three-item menu, "me" gives index 2, and any other value, null included, gives
        // index 0.
        MenuItem item = "me".equals(page) ? menu.getItem(menu.size() - 1) : menu.getItem(0);
        // showTab is also called directly; if the selection listener fires too, that second call
        // finds the target equal to currentTab and returns.
        navigation.setSelectedItemId(item.getItemId());
        showTab(item.getItemId());
    }

    public final void showTab(int itemId) {
        String tag = "tab_" + itemId;
        FragmentManager fm = getSupportFragmentManager();
        Fragment target = fm.findFragmentByTag(tag);
        // Selecting the tab that is already visible does nothing.
        if (target != null && target == currentTab) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        if (currentTab != null) {
            transaction.hide(currentTab);
        }
        // An item id that createTab doesn't know leaves currentTab null, so the next switch has
        // nothing to hide.
        if (target == null) {
            target = createTab(itemId);
            if (target != null) {
                transaction.add(R.id.home_container, target, tag);
            }
        } else {
            transaction.show(target);
        }
        currentTab = target;
        // commitNow lets the next findFragmentByTag see this tab straight away.
        transaction.commitNow();
    }

    @Nullable
    public Fragment createTab(int itemId) {
        // The item ids of both menus are handled here; any other id gives null.
        if (itemId == R.id.tab_home) {
            return new UserIndexFragment();
        } else if (itemId == R.id.tab_live) {
            return new HomeLiveTabsFragment();
        } else if (itemId == R.id.tab_speed_dating) {
            return new SpeedDatingFragment();
        } else if (itemId == R.id.tab_message) {
            return new HomePagerFragment();
        } else if (itemId == R.id.tab_me) {
            return new UserMyFragment();
        } else if (itemId == R.id.tab_host_home) {
            return new HostHomeFragment();
        } else if (itemId == R.id.tab_host_message) {
            return new HostMessageFragment();
        } else if (itemId == R.id.tab_host_me) {
            return new HostMyFragment();
        }
        return null;
    }
}

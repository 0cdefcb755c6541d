package org.talsario.music.ui3.common;

import android.content.Context;

import rx.functions.Action2;

import org.talsario.music.R;

/**
 * How a {@link BundleablePresenter} treats its list: what a click on an item does, the items'
 * menus and the action mode's (MenuHandler), the text shown when the list is empty, whether a long
 * press starts the action mode, and what the screen's floating button does (a
 * BundleableRecyclerCoordinator with an R.id.fab shows it only when there is one).
 * <p>
 * Screen modules make one in their providePresenterConfig:
 * {@code BundleablePresenterConfig.builder().setItemClickListener(l).setMenuHandler(m).build()}.
 */
public class BundleablePresenterConfig {

    final ItemClickListener itemClickListener;
    final MenuHandler menuHandler;
    final int emptyText;
    final boolean allowLongPressSelection;
    final Action2<Context, BundleablePresenter> fabOnClick;

    BundleablePresenterConfig(Builder b) {
        itemClickListener = b.itemClickListener;
        menuHandler = b.menuHandler;
        emptyText = b.emptyText;
        allowLongPressSelection = b.allowLongPressSelection;
        fabOnClick = b.fabOnClick;
    }

    /** Null when clicks do nothing. */
    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /** Null when the items have no menu (and a long press selects nothing). */
    public MenuHandler getMenuHandler() {
        return menuHandler;
    }

    public int getEmptyText() {
        return emptyText;
    }

    public boolean allowLongPressSelection() {
        return allowLongPressSelection && menuHandler != null;
    }

    /** Null without a floating button. */
    public Action2<Context, BundleablePresenter> getFabOnClick() {
        return fabOnClick;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        ItemClickListener itemClickListener;
        MenuHandler menuHandler;
        int emptyText = R.string.empty_music;
        boolean allowLongPressSelection = true;
        Action2<Context, BundleablePresenter> fabOnClick;

        public Builder setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        public Builder setMenuHandler(MenuHandler menuHandler) {
            this.menuHandler = menuHandler;
            return this;
        }

        /** The empty list's text; R.string.empty_music by default. */
        public Builder setEmptyText(int emptyText) {
            this.emptyText = emptyText;
            return this;
        }

        /** True by default: a long press starts the action mode with the item selected. */
        public Builder setAllowLongPressSelection(boolean allow) {
            this.allowLongPressSelection = allow;
            return this;
        }

        public Builder setFabOnClick(Action2<Context, BundleablePresenter> fabOnClick) {
            this.fabOnClick = fabOnClick;
            return this;
        }

        public BundleablePresenterConfig build() {
            return new BundleablePresenterConfig(this);
        }
    }
}

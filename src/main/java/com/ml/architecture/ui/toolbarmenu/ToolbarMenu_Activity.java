package com.ml.architecture.ui.toolbarmenu;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.ml.architecture.ui.basic.Basic_ArquitectureException;
import com.ml.architecture.ui.toolbarmenu.childs.ToolBarMenu_Childs;
import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.menu.MenuManager;
import com.ml.menu.items.MenuGenericItem;
import com.ml.toolbar.ToolbarConfig;
import com.ml.toolbar.ToolbarInfo;

/**
 * Activity that shows one of its child fragments at a time in the configured container, with a
 * toolbar that follows each fragment's ToolbarInfo and, optionally, a side menu. Everything comes
 * from getConfiguration and createChilds, which subclasses supply.
 *
 * The layout, views and menu are set up in onCreate; the first fragment is shown in onPostCreate,
 * so a subclass may still change what getConfiguration returns as first fragment in its own
 * onCreate, after calling super.
 */
public abstract class ToolbarMenu_Activity extends AppCompatActivity implements MenuManager.OnMenuItemSelected {

    public static final String KEY_TOOLBARMENU_ACTUALFRAGMENT = "toolbarmenu_actualFragmentId";

    public ToolbarMenu_Config configuration;
    /**
     * Set by createChilds; subclasses may replace it later (e.g. with other toolbars).
     */
    public ToolBarMenu_Childs childs;
    /**
     * Id of the fragment on screen, -1 before the first one.
     */
    public int actualFragmentId = -1;

    public Toolbar toolbar;
    public TextView toolbarTitle;
    public ImageView toolbarFirstButton;
    public ImageView toolbarSecondButton;
    /**
     * The navigation icon the layout gives the toolbar, shown when a ToolbarInfo names none.
     */
    public Drawable defaultMainIcon;

    //region abstract methods

    /**
     * Must set childs.
     */
    public abstract void createChilds();

    public abstract ToolbarMenu_Config getConfiguration();

    public abstract MenuGenericItem[] getMenuItems();

    /**
     * The main button was clicked on a fragment whose main button type is not
     * ToolbarInfo.MAIN_BUTTON_MENU.
     */
    public abstract void onClickMainBottom(int mainButtonType);

    public abstract void onClickFirstButton();

    public abstract void onClickSecondButton();

    //endregion

    //region lifecycle

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        configuration = getConfiguration();

        try {
            setContentView(configuration.getActivityLayout());
        } catch (Resources.NotFoundException error) {
            throw new Basic_ArquitectureException(Basic_ArquitectureException.BASIC_EXCEPTION_FAILLAYOUT, error);
        }

        createChilds();

        if (configuration.isWantToolbar()) {
            initToolbar(configuration.getToolbarConfig());
        }

        if (configuration.isWantMenu()) {
            MenuManager.init(this, configuration.getMenuConfig(), getMenuItems(), this);
        }
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Read again here rather than from the configuration kept in onCreate: see the class
        // comment. After a recreation the fragment that was on screen comes back.
        final int firstFragment = savedInstanceState != null
                ? savedInstanceState.getInt(KEY_TOOLBARMENU_ACTUALFRAGMENT, getConfiguration().getFirstFragmentId())
                : getConfiguration().getFirstFragmentId();

        changeFragment(firstFragment, true, 0, 0);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TOOLBARMENU_ACTUALFRAGMENT, actualFragmentId);
    }

    //endregion

    //region fragments

    /**
     * Makes newFragment the fragment on screen and shows its toolbar.
     *
     * @param loading      when false, only the id and the toolbar change, the container is left as is
     * @param animationIn  animation of the fragment that comes in, 0 for none
     * @param animationOut animation of the fragment that goes out, 0 for none
     */
    public void changeFragment(final int newFragment, final boolean loading, final int animationIn, final int animationOut) {
        final ToolbarMenu_Fragment fragment = childs.getOneFragment(newFragment);

        try {
            if (loading) {
                final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                if (fragment.isAdded()) {
                    // Already in the container (the same id again): detach and attach rebuild its
                    // view, so it is loaded anew. No animation here: an outgoing one would keep the
                    // view in the container while attach adds the fragment's kept view again.
                    transaction.detach(fragment).attach(fragment);
                } else {
                    transaction.setCustomAnimations(animationIn, animationOut);
                    transaction.replace(configuration.getFragmentLayoutId(), fragment, configuration.getFragmentTag());
                }

                // Changes also come from messages and delayed calls, which may arrive after the
                // state was saved.
                transaction.commitAllowingStateLoss();
            }
        } catch (RuntimeException error) {
            throw new Basic_ArquitectureException(Basic_ArquitectureException.BASIC_EXCEPTION_CHANGEFRAGMENT, error);
        }

        actualFragmentId = newFragment;
        updateToolbar(childs.getToolbarInfo(newFragment));
    }

    //endregion

    //region toolbar

    public void initToolbar(final ToolbarConfig toolbarConfig) {
        toolbar = findViewById(toolbarConfig.getToolbarId());
        toolbarTitle = findViewById(toolbarConfig.getToolbatTitleId());
        toolbarFirstButton = findViewById(toolbarConfig.getToolbarFirsButtonId());
        toolbarSecondButton = findViewById(toolbarConfig.getToolbarSecondButtonId());
        defaultMainIcon = toolbar.getNavigationIcon();
    }

    /**
     * Shows toolbarInfo in the toolbar. A fragment without a ToolbarInfo (null) leaves the toolbar
     * as it was.
     */
    public void updateToolbar(final ToolbarInfo toolbarInfo) {
        if (!configuration.isWantToolbar() || toolbarInfo == null) {
            return;
        }

        toolbarTitle.setText(toolbarInfo.title);

        // Hidden ones first, then the visible ones, because both ids may name the same view: it
        // then shows when either button is visible, with the first button's icon and click when
        // both are.
        if (!toolbarInfo.secondButtonVisible) {
            toolbarSecondButton.setVisibility(View.GONE);
        }
        if (!toolbarInfo.firstButtonVisible) {
            toolbarFirstButton.setVisibility(View.GONE);
        }
        if (toolbarInfo.secondButtonVisible) {
            showButton(toolbarSecondButton, toolbarInfo.secondButtonIcon, view -> onClickSecondButton());
        }
        if (toolbarInfo.firstButtonVisible) {
            showButton(toolbarFirstButton, toolbarInfo.firstButtonIcon, view -> onClickFirstButton());
        }

        if (!toolbarInfo.mainButtonVisible) {
            toolbar.setNavigationIcon(null);
        } else if (toolbarInfo.mainButtonIcon != -1) {
            toolbar.setNavigationIcon(toolbarInfo.mainButtonIcon);
        } else {
            toolbar.setNavigationIcon(defaultMainIcon);
        }
        toolbar.setNavigationOnClickListener(view -> onClickMainButton(toolbarInfo.mainButtonType));
    }

    public void showButton(final ImageView button, final int icon, final View.OnClickListener listener) {
        if (icon != -1) {
            button.setImageResource(icon);
        }
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(listener);
    }

    /**
     * The menu type opens or closes the menu; any other type goes to onClickMainBottom.
     */
    public void onClickMainButton(final int mainButtonType) {
        if (mainButtonType == ToolbarInfo.MAIN_BUTTON_MENU && configuration.isWantMenu()) {
            if (MenuManager.getInstance().isMenuOpen()) {
                MenuManager.getInstance().closeMenu();
            } else {
                MenuManager.getInstance().openMenu();
            }
        } else {
            onClickMainBottom(mainButtonType);
        }
    }

    //endregion

    //region menu

    public void closeMenu() {
        if (configuration.isWantMenu()) {
            MenuManager.getInstance().closeMenu();
        }
    }

    //endregion
}

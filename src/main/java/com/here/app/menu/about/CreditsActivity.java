/*
 * Shows the credits layout inside the side menu with the About entry marked as the current item.
 * The container is looked up after setContentView, and the controller is given both its content
 * view and its menu.
 */
package com.here.app.menu.about;

import android.os.Bundle;

import com.here.app.HereSideMenuController;
import com.here.app.maps.R;
import com.here.app.menu.SideMenuMainContentView;
import com.here.components.core.BaseActivity;
import com.here.components.widget.HereSideMenuActivityContainer;

public class CreditsActivity extends BaseActivity {
    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        setContentView(R.layout.credits_activity);

        HereSideMenuActivityContainer sideMenuContainer =
                (HereSideMenuActivityContainer) findViewById(R.id.sideMenuContainer);
        HereSideMenuController menuController =
                new HereSideMenuController(this, SideMenuMainContentView.MenuItem.ABOUT);
        menuController.setContentView(sideMenuContainer.getContentView());
        menuController.setSideMenu(sideMenuContainer.getMenu());
    }
}

// Stand-in for the bundled chat SDK's navigation button listener: EXIT closes the lounge.
package com.dordavel.channel.plugin.android.activity.base.navigation;

import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate;

public interface OnGlobalNavigationButtonClickListener {
    default void onGlobalNavigationButtonClick(GlobalNavigation.Button button) {
        if (button == GlobalNavigation.Button.EXIT && this instanceof LoungeActivityDelegate) {
            ((LoungeActivityDelegate) this).onCloseButtonClick();
        }
    }
}

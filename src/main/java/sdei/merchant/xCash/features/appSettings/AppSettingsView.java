/*
 * View contract for the settings screen, adding nothing beyond ListView2.
 */
package sdei.merchant.xCash.features.appSettings;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface AppSettingsView extends ListView2<AppSettingsViewModel> {
}

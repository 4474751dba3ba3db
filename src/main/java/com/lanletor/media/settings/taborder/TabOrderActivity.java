/*
 * Lets the user reorder seven tabs and choose which ones are enabled, using a DragListView in
 * which a checked row means an enabled tab. onCreate sets up the toolbar and then loadTabOrder
 * fills the list from the stored order or, if none is stored, from the defaults, which are saved
 * at once. The setup button saves and closes but refuses when no row is checked. The restore
 * button resets to the defaults and saves. Saving turns each row's order and check state into one
 * character and writes the string under tab_order.
 */
package com.lanletor.media.settings.taborder;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletor.media.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.SettingsStore;
import unnamed.TabOrderAdapter;
import unnamed.TabSetting;
import unnamed.WindowUtils;

public class TabOrderActivity
  extends BaseActivity {
  private BillingManager activityHelper;
  private TabOrderAdapter orderAdapter;
  @BindView(R.id.mList)
  public DragListView mList;
  @BindView(R.id.tool_bar)
  public Toolbar mToolBar;
  private SettingsStore tabOrderSettings;
  
  private void loadTabOrder() {
    try {
      tabOrderSettings = SettingsStore.getInstance(this);
      orderAdapter = new TabOrderAdapter(this);
      mList.setAdapter(orderAdapter);
      mList.setEditable(true);
      List<TabSetting> tabSettings = tabOrderSettings.getTabs();
      int[] tabOrder = tabOrderSettings.tabOrder;
      if (tabOrder != null) {
        // The order array goes to the adapter, while the enabled flags come from the stored tab
        // list, one for each of the first seven rows.
        orderAdapter.setOrder(tabOrder);
        for (int i=0; i != 7; i++) 
          mList.setItemChecked(i, ((TabSetting)tabSettings.get(i)).enabled);
      } else {
        restoreDefaultOrder();
      } return;
    } catch (Exception localException) {}
  }
  
  private void restoreDefaultOrder() {
    // A clone is passed, so the constant array itself is not handed to the adapter.
    orderAdapter.setOrder((int[])SettingsStore.DEFAULT_TAB_ORDER.clone());
    for (int i=0; i != 7; i++) {
      mList.setItemChecked(i, SettingsStore.DEFAULT_TAB_ENABLED[i]);
    }
    saveTabOrder();
  }
  
  private void saveTabOrder() {
    int[] currentOrder = orderAdapter.order;
    // For example, a checked row with order 3 becomes char 131 and an unchecked one becomes 124,
    // so a char of 128 or more marks an enabled tab.
    char[] tabOrder = new char[7];
    // Enabled tabs are stored as order + 128, disabled ones as 127 - order
    for (int i=0; i != 7; i++) 
    	tabOrder[i] = ((char)(mList.isItemChecked(i) ? 128 + currentOrder[i] : 127 - currentOrder[i]));
    	
    tabOrderSettings.editor.putString("tab_order", new String(tabOrder)).apply();
    tabOrderSettings.setChanged(true);
  }
  
  @Override
  protected final Object getViewId() { return Integer.valueOf(R.layout.activity_couplet_home); }
  
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.slide_right, R.anim.slide_rightout);
  }
  
  public void onBackPressed() {
    finish();
  }
  
  protected void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    // mToolBar must already be bound when super.onCreate returns, because it is used right away.
    setSupportActionBar(mToolBar);
    ActionBar localActionBar = getSupportActionBar();
    if (localActionBar != null) {
      localActionBar.setDisplayHomeAsUpEnabled(true);
      localActionBar.setTitle(getString(R.string.frag_home));
    }
    loadTabOrder();
    activityHelper = new BillingManager(this);
    WindowUtils.makeStatusBarTranslucent(this);
  }
  
  protected void onDestroy() {
    if (activityHelper != null) {
      activityHelper.release();
    }
    super.onDestroy();
  }
  
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }
  
  @OnClick(R.id.mRestoreDefault)
  public void restoreDefault() {
    restoreDefaultOrder();
  }
  
  @OnClick({2131624097})
  public void setupTabOrder() {
    // With no checked row no tab would be enabled, so the save is refused and a message is shown.
    if (mList.getCheckedItemCount() == 0)    
      showMessage(getString(R.string.momo_tab_must_not_empty));
    else {
      saveTabOrder();
      finish();
    }
  }
}

/*
 * Presents the premium upgrade screen and handles the results of its in-app purchase through
 * billing callbacks. onCreate binds the views, creates a BillingManager with this activity passed
 * as both arguments, and fills the two texts from HTML string resources. A tap on the upgrade
 * button starts the purchase when the billing service is available; otherwise it shows a toast.
 * The outcome is stored as the APP_FULL_VERSION boolean in default shared preferences: true on a
 * completed purchase, false on a billing error or a restored history. The billing manager is
 * released in onDestroy.
 */
package com.lanletor.media.premium;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.lanletor.media.R;
import com.lanletor.media.widgets.CustomTextView;

import java.math.BigDecimal;
import java.util.Currency;

import unnamed.ActivityFinishRunnable;
import unnamed.BillingManager;
import unnamed.DialogHolder;
import unnamed.ShowHolderDialogTask;

public class UpdatePremiumActivity
  extends AppCompatActivity
  implements BillingProcessor.IBillingHandler {
  private BillingManager purchaseManager;
  @BindView(R.id.mTitle)
  public CustomTextView mTitle;
  @BindView(R.id.mWhyVip)
  public CustomTextView mWhyVip;
  
  private void setFullVersion(boolean paramBoolean) {
    // commit() writes synchronously, so the flag is stored before the callback that set it
    // returns.
    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("APP_FULL_VERSION", paramBoolean).commit();
  }
  
  @OnClick({2131624225})
  public void goPro() {
    
    if(BillingProcessor.isIabServiceAvailable(this)) {
		// Buys a single fixed product id through the manager's billing processor, using the
		// activity the manager holds.
		purchaseManager.billingProcessor.purchase(purchaseManager.activity, "com.lanletor.media");
	}
	else {
		Toast.makeText(this, getString(R.string.iab_not_installed_message), Toast.LENGTH_LONG).show();
	}
    
  }
  
  public void onBackPressed() {
    finish();
    // The slide-right animations replace the default transition for this close.
    overridePendingTransition(R.anim.slide_right, R.anim.slide_rightout);
  }
  
  public void onBillingError(int paramInt, Throwable paramThrowable) {
    setFullVersion(false);
  }
  
  public void onBillingInitialized() {}
  
  protected void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_premium);
    ButterKnife.bind(this);
    purchaseManager = new BillingManager(this, this);
    // The VIP label string is put into each format string before the HTML markup is parsed.
    mTitle.setText(Html.fromHtml(getString(R.string.txt_state, new Object[] { getString(R.string.momo_vip) })));
    mWhyVip.setText(Html.fromHtml(getString(R.string.txt_sub_why_vip, new Object[] { getString(R.string.momo_vip) })));
  }
  
  protected void onDestroy() {
    purchaseManager.release();
    super.onDestroy();
  }
  
  public void onProductPurchased(String paramString, TransactionDetails paramTransactionDetails) {
    setFullVersion(true);
    DialogHolder dialogHolder = new DialogHolder(this);
    // The dialog is shown on the UI thread of the holder's context, and any exception here is
    // ignored, so the flag, the delayed finish and the logging still run.
    try
    {
      ((Activity)dialogHolder.context).runOnUiThread(new ShowHolderDialogTask(dialogHolder));
    }
    catch (Exception localException) {}
    // Three seconds later the finish runnable runs, receiving this activity and the dialog holder.
    new Handler().postDelayed(new ActivityFinishRunnable(this, dialogHolder), 3000L);
    // Logs the purchase to Answers with a fixed price and currency; the item id is the product id
    // passed to this callback.
    Answers.getInstance().logPurchase(new PurchaseEvent().putItemPrice(BigDecimal.valueOf(1.99D)).putCurrency(Currency.getInstance("USD")).putItemName("Upgrade pro").putItemType("Upgrade").putItemId(paramString).putSuccess(true));
  }
  
  public void onPurchaseHistoryRestored() {
    setFullVersion(false);
  }
}

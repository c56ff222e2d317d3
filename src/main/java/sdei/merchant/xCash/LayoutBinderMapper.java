/*
 * Turns an inflated layout's root view into the matching ViewDataBinding for 112 layouts. A static
 * SparseIntArray first maps each layout resource id to a slot number from 1 to 112. getDataBinder
 * looks up that slot, requires the root view to carry a tag, and hands off to one of three private
 * methods, chosen by which block of 50 the slot falls in. Each of those methods checks the tag
 * against the exact string for its layout and constructs one binding class. collectDependencies
 * adds one further mapper from the androidx base adapters library, and the View[] overload only
 * checks the first view's tag and binds nothing.
 */
package sdei.merchant.xCash;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import sdei.merchant.xCash.binding.PromotionPlanBinding;
import sdei.merchant.xCash.binding.AddEditAdsBindingImpl;
import sdei.merchant.xCash.binding.AddEmailBinding2;
import sdei.merchant.xCash.binding.ShopDetailsBinding;
import sdei.merchant.xCash.binding.RegistrationBinding4;
import sdei.merchant.xCash.binding.AddEditPromotionBindingImpl;
import sdei.merchant.xCash.binding.AddPhotoIdBindingImpl;
import sdei.merchant.xCash.binding.AppSettingsBinding2;
import sdei.merchant.xCash.binding.ProgressBinding;
import sdei.merchant.xCash.binding.BankDetailsBinding3;
import sdei.merchant.xCash.binding.BranchNameFormBindingImpl;
import sdei.merchant.xCash.binding.BusinessContactBindingImpl;
import sdei.merchant.xCash.binding.ConfirmCalendarBinding;
import sdei.merchant.xCash.binding.QuestionaryBindingImpl;
import sdei.merchant.xCash.binding.ContactUsBinding;
import sdei.merchant.xCash.binding.IntroBinding;
import sdei.merchant.xCash.binding.ListLoadingBinding;
import sdei.merchant.xCash.binding.DepositLastFormBinding;
import sdei.merchant.xCash.binding.DepositBankBinding2;
import sdei.merchant.xCash.binding.TabsBindingImpl;
import sdei.merchant.xCash.binding.EditProfileBinding2;
import sdei.merchant.xCash.binding.ShopDetailsBinding3;
import sdei.merchant.xCash.binding.SearchBarBinding;
import sdei.merchant.xCash.binding.ForgotPasswordBinding2;
import sdei.merchant.xCash.binding.ToolbarFrameBindingImpl;
import sdei.merchant.xCash.binding.RefreshListBinding4;
import sdei.merchant.xCash.binding.LoginFormBinding;
import sdei.merchant.xCash.binding.ServicesListBinding;
import sdei.merchant.xCash.binding.QuestionBinding;
import sdei.merchant.xCash.binding.OperationalHoursBinding;
import sdei.merchant.xCash.binding.AmountBinding;
import sdei.merchant.xCash.binding.PaymentQuestionBinding2;
import sdei.merchant.xCash.binding.SelectPaymentViaBinding2;
import sdei.merchant.xCash.binding.PinVerificationBinding;
import sdei.merchant.xCash.binding.FabBinding;
import sdei.merchant.xCash.binding.QrPaymentBinding;
import sdei.merchant.xCash.binding.PromotionCardBinding;
import sdei.merchant.xCash.binding.PromotionPreviewBinding2;
import sdei.merchant.xCash.binding.PromoPurchaseBinding;
import sdei.merchant.xCash.binding.AvailablePointsBinding;
import sdei.merchant.xCash.binding.RegistrationBinding2;
import sdei.merchant.xCash.binding.QuestionNextBinding;
import sdei.merchant.xCash.binding.NewPasswordBinding;
import sdei.merchant.xCash.binding.PinEntryBinding;
import sdei.merchant.xCash.binding.BusinessAddressBinding2;
import sdei.merchant.xCash.binding.TimeSelectionBinding2;
import sdei.merchant.xCash.binding.ToolbarRecyclerBinding;
import sdei.merchant.xCash.binding.CardListItemBinding;
import sdei.merchant.xCash.binding.WebPageBinding;
import sdei.merchant.xCash.binding.WebViewBinding3;
import sdei.merchant.xCash.binding.BusinessProfileNextBinding;
import sdei.merchant.xCash.binding.TransactionListBinding3;
import sdei.merchant.xCash.binding.BillingDetailsBinding;
import sdei.merchant.xCash.binding.TermsBinding;
import sdei.merchant.xCash.binding.TextInputBinding;
import sdei.merchant.xCash.binding.TimeSlotSelectionBinding;
import sdei.merchant.xCash.binding.TransactionCompleteBinding2;
import sdei.merchant.xCash.binding.UploadImagesBinding;
import sdei.merchant.xCash.binding.UploadImagesBinding3;
import sdei.merchant.xCash.binding.WechatAlipayPaymentBinding;
import sdei.merchant.xCash.binding.WithdrawBindingImpl;
import sdei.merchant.xCash.binding.RateSheetBinding;
import sdei.merchant.xCash.binding.TabsBinding2;
import sdei.merchant.xCash.binding.TwoLineTextBinding;
import sdei.merchant.xCash.binding.HtmlTextBinding;
import sdei.merchant.xCash.binding.DateRangeBinding;
import sdei.merchant.xCash.binding.DashboardBinding;
import sdei.merchant.xCash.binding.BillingSummaryBinding;
import sdei.merchant.xCash.binding.DashboardBusinessBinding;
import sdei.merchant.xCash.binding.DashboardBinding3;
import sdei.merchant.xCash.binding.GraphTabBinding;
import sdei.merchant.xCash.binding.DepositAmountBinding;
import sdei.merchant.xCash.binding.GetStartedBinding;
import sdei.merchant.xCash.binding.GridPagerBindingImpl;
import sdei.merchant.xCash.binding.CollectedAdsItemBinding;
import sdei.merchant.xCash.binding.GridPagerBinding;
import sdei.merchant.xCash.binding.CashHomeBinding;
import sdei.merchant.xCash.binding.ImageButtonBinding;
import sdei.merchant.xCash.binding.IconBinding;
import sdei.merchant.xCash.binding.MoreBinding;
import sdei.merchant.xCash.binding.FragmentPayInvoicesBinding;
import sdei.merchant.xCash.binding.MoreSummaryBinding;
import sdei.merchant.xCash.binding.TabMenuBinding;
import sdei.merchant.xCash.binding.AddNewListBinding;
import sdei.merchant.xCash.binding.DetailsBinding;
import sdei.merchant.xCash.binding.SwipeRefreshBinding;
import sdei.merchant.xCash.binding.AccountItemBindingImpl;
import sdei.merchant.xCash.binding.PackageItemBinding;
import sdei.merchant.xCash.binding.BankListItemBinding;
import sdei.merchant.xCash.binding.DepositBankItemBinding3;
import sdei.merchant.xCash.binding.HistoryItemBinding;
import sdei.merchant.xCash.binding.DepositBankItemBinding;
import sdei.merchant.xCash.binding.FaqItemBinding;
import sdei.merchant.xCash.binding.InflatorInvoicesBinding;
import sdei.merchant.xCash.binding.InvoiceItemBinding;
import sdei.merchant.xCash.binding.DistrictItemBinding;
import sdei.merchant.xCash.binding.NotificationItemBinding;
import sdei.merchant.xCash.binding.DepositBankItemBinding2;
import sdei.merchant.xCash.binding.PromotionItemBinding;
import sdei.merchant.xCash.binding.QuestionaryItemBindingImpl;
import sdei.merchant.xCash.binding.StatusTextBinding;
import sdei.merchant.xCash.binding.TimeSlotItemBinding;
import sdei.merchant.xCash.binding.BusinessAddressItemBinding;
import sdei.merchant.xCash.binding.SummaryItemBinding;
import sdei.merchant.xCash.binding.TransactionItemBinding;
import sdei.merchant.xCash.binding.TransactionListItemBinding;
import sdei.merchant.xCash.binding.RefreshableListBinding2;
import sdei.merchant.xCash.binding.LayoutRecyclerViewAdsBinding;
import sdei.merchant.xCash.binding.RefreshListBinding2;
import sdei.merchant.xCash.binding.CashViewBinding;
import sdei.merchant.xCash.binding.WarningBinding;
import sdei.merchant.xCash.binding.BankDetailsItemBinding;

/**
 * Subclass of the data binding library's DataBinderMapper, which receives a layout resource id
 * together with an inflated view. It holds no instance state: everything it reads lives in the
 * static layoutIds table, which is filled once when the class is initialised. Because of that, any
 * number of instances behave identically.
 */
public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * Maps R.layout ids to slot numbers 1 to 112, and its capacity of 112 equals the number of put
   * calls below. SparseIntArray.get returns 0 for a key it does not hold, so no slot is ever 0,
   * and getDataBinder reads 0 as "not in this table". Every slot number here must appear as a case
   * label in exactly one bind method, and the (slot - 1) / 50 grouping in getDataBinder must send
   * it to that method.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(112);

  static {
    // The slots follow the alphabetical order of layout name, starting at 1. Adding a layout means
    // adding a put here and a case with the same number in the bind method whose range covers it.
    // Renumbering an entry means moving its case too; otherwise getDataBinder reaches a method
    // with no matching case and returns null for that layout.
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_ad_plan_details, 1);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_add_ads, 2);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_add_email, 3);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_add_new_sub_district, 4);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_add_phone_number, 5);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_add_promotion, 6);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_addphoto_ques, 7);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_app_settings, 8);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_bank_list, 9);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_bankdetails_questions, 10);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_branch_name_ques, 11);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_business_contact_page2, 12);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_calender_range, 13);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_categories_selection, 14);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_contact_us, 15);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_continue_login_signup, 16);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_deposit_bank_list, 17);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_deposit_last, 18);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_deposit_method_selection, 19);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_deposit_tab, 20);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_edit_profile, 21);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_enter_shop_details, 22);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_faq, 23);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_forgot_password, 24);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_history, 25);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_list_with_dark_toolbar, 26);
    // activity_login is slot 27, which lies in the first block, so bindFirstGroup builds its
    // binding.
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_login, 27);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_main_questionary_list, 28);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_multiple_or_single_branch, 29);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_operational_hours, 30);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_payment123_bank_selection, 31);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_payment_ques, 32);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_payment_via, 33);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_pin_verification, 34);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_pre_splash, 35);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_present, 36);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_preview_promotion_ads, 37);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_promotion_details, 38);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_purchase_ad_overlay, 39);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_redeem_point_selection, 40);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_registeration, 41);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_revenue_range, 42);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_set_new_password, 43);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_set_pin, 44);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_shop_preview, 45);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_shop_time_selection, 46);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_shops_list, 47);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_show_add_deposit_card, 48);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_show_html, 49);
    // Slot 50 is the last one sent to bindFirstGroup, because (50 - 1) / 50 = 0 in integer
    // division.
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_show_web_page, 50);
    // Slot 51 opens the second block, since (51 - 1) / 50 = 1; this slot and every slot up to 100
    // go to bindSecondGroup.
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_single_selection, 51);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_statement_list_only, 52);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_string_questions, 53);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_terms_and_conditions, 54);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_text_editor, 55);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_time_selection, 56);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_transaction_complete, 57);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_upload_cover_images, 58);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_upload_images, 59);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_we_chat_alipay_payment, 60);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_withdraw, 61);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_x_cash_rate_ques, 62);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.activity_xcash_statement_tab, 63);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.adapter_business, 64);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.content_bottom_sheet, 65);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.entry_form, 66);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_advertising_performance, 67);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_billing, 68);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_business_performance, 69);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_dash_board, 70);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_dash_board2, 71);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_deposit_last, 72);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_get_started, 73);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_grid_data, 74);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_grid_pager, 75);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_grid_pager_main, 76);
    // fragment_home is slot 77, which getDataBinder routes to bindSecondGroup because (77 - 1) /
    // 50 = 1.
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_home, 77);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_image_pager, 78);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_intro_slide, 79);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_more, 80);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_pay_invoices, 81);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_profile_info, 82);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_promotion_ad_list, 83);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_shops_list, 84);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_show_points_all, 85);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.fragment_summary_list, 86);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_account_list, 87);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_ad_packages_list, 88);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_bank_list, 89);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_bank_services, 90);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_bill_historylist, 91);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_deposit_bank_list, 92);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_faq, 93);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_invoices, 94);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_invoices_dash, 95);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_list_district, 96);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_notification_list, 97);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_payment_bank_list, 98);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_promote_list, 99);
    // Slot 100 still gives (100 - 1) / 50 = 1 and stays in bindSecondGroup. Subtracting 1 before
    // dividing is what keeps multiples of 50 at the top of their block instead of the bottom of
    // the next one.
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_questionary_list, 100);
    // From slot 101 on, (slot - 1) / 50 = 2 and bindThirdGroup takes over; that block currently
    // uses only 101 to 112.
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_selected_branches, 101);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_selected_timeslots, 102);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_shops_list, 103);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_summary, 104);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_transactionlist, 105);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.inflator_withdraw_historylist, 106);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.layout_recycler_view, 107);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.layout_recycler_view_ads, 108);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.layout_recycler_view_with_toolbar, 109);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.layout_toolbarwith_xcash_dark, 110);
    layoutIds.put(merchant.dlc.xcashshop.R.layout.layout_warning_alert, 111);
    // Slot 112 is the highest. A new slot 113 would give (113 - 1) / 50 = 2 and still land in
    // bindThirdGroup. Slot 151 would give 3, for which getDataBinder's switch has no case, so it
    // would return null without throwing.
    layoutIds.put(merchant.dlc.xcashshop.R.layout.layout_withdraw_bank, 112);
  }

  /**
   * Returns a new binding for view when layoutId is one of the 112 table entries, and null
   * otherwise. The lookup comes before the tag is read, so an unknown layout returns null without
   * the tag being read. A known layout with a missing or wrong tag throws instead of returning
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layoutId missing from the table yields 0, which fails the > 0 test and falls through to
    // the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so each bind method compares it with the one
      // string its layout expects.
      final Object tag = view.getTag();
      // For a known layout, a root view with no tag is a hard error rather than a miss, and the
      // RuntimeException propagates to the caller.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The bindings are split into groups of 50 layouts each
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // A bind method returns null for a slot with no case of its own, and that null is passed
          // straight back from here.
          return bindFirstGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          // Slots 51 to 100 only; bindSecondGroup assumes the tag has already been found non-null.
          return bindSecondGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          // Slots 101 to 112; the third block's method holds just those twelve cases.
          return bindThirdGroup(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts missing from the table, and for a group number other than 0, 1 or 2,
    // which the present slots cannot produce.
    return null;
  }
  /**
   * Multi-root variant. A null or empty array returns null before the table is consulted, so
   * view[0] below always exists. For a known layout it still requires the first view to carry a
   * tag and throws if it does not. In every other case, including a known layout whose first view
   * is tagged, it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      // Because this check runs first, an empty array gives null even for a known layoutId,
      // without any tag check.
      return null;
    }
    // Same table lookup as the single-view overload; an id missing from the table skips the tag
    // test entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is inspected; the other views in the array are never read.
      final Object tag = view[0].getTag();
      // Mirrors the single-view overload, so a known layout with an untagged first view throws
      // rather than yielding null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No known layout is bound from several root views
    return null;
  }
  
  /**
   * Builds a fresh one-element list on every call, holding a new base adapters
   * DataBinderMapperImpl; this mapper lists no other dependencies. The ArrayList capacity of 1
   * matches that single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call instead of being cached, so two calls return lists
    // holding different mapper objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles slots 1 to 50. Each case compares the tag with the literal "layout/<layout name>_0"
   * for its slot and, on a match, constructs that slot's binding class from bindingComponent and
   * view. A mismatch throws IllegalArgumentException naming the layout and the received tag, and a
   * slot outside 1 to 50 falls out of the switch and returns null. Being private, it is reached
   * only through getDataBinder, after the tag null check.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 1: {
        // equals is called on the string literal rather than on tag, so a non-String tag such as
        // an Integer just fails the match and leads to the exception below. tag cannot be null
        // here, because getDataBinder already threw for that.
        if (!"layout/activity_ad_plan_details_0".equals(tag)) {
          // Concatenation renders tag through its toString, so the message shows the value
          // actually found. For example, it might report "layout/activity_add_ads_0" received
          // where "layout/activity_ad_plan_details_0" was expected.
          throw new IllegalArgumentException("The tag for activity_ad_plan_details is invalid. Received: " + tag);
        }
        // Layouts and binding classes are paired only by slot number, so every inflation of
        // activity_ad_plan_details yields a PromotionPlanBinding. Changing the class here changes
        // the binding type handed back for this layout and no other.
        return new PromotionPlanBinding(bindingComponent, view);
      }
      case 2: {
        if (!"layout/activity_add_ads_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_add_ads is invalid. Received: " + tag);
        }
        return new AddEditAdsBindingImpl(bindingComponent, view);
      }
      case 3: {
        if (!"layout/activity_add_email_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_add_email is invalid. Received: " + tag);
        }
        return new AddEmailBinding2(bindingComponent, view);
      }
      case 4: {
        if (!"layout/activity_add_new_sub_district_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_add_new_sub_district is invalid. Received: " + tag);
        }
        // activity_add_new_sub_district gets ShopDetailsBinding, while slot 22 uses the separately
        // imported ShopDetailsBinding3. The two are distinct classes, so editing one case leaves
        // the other layout's binding unchanged.
        return new ShopDetailsBinding(bindingComponent, view);
      }
      case 5: {
        if (!"layout/activity_add_phone_number_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_add_phone_number is invalid. Received: " + tag);
        }
        return new RegistrationBinding4(bindingComponent, view);
      }
      case 6: {
        if (!"layout/activity_add_promotion_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_add_promotion is invalid. Received: " + tag);
        }
        return new AddEditPromotionBindingImpl(bindingComponent, view);
      }
      case 7: {
        if (!"layout/activity_addphoto_ques_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_addphoto_ques is invalid. Received: " + tag);
        }
        return new AddPhotoIdBindingImpl(bindingComponent, view);
      }
      case 8: {
        if (!"layout/activity_app_settings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_app_settings is invalid. Received: " + tag);
        }
        return new AppSettingsBinding2(bindingComponent, view);
      }
      case 9: {
        if (!"layout/activity_bank_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_bank_list is invalid. Received: " + tag);
        }
        return new ProgressBinding(bindingComponent, view);
      }
      case 10: {
        if (!"layout/activity_bankdetails_questions_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_bankdetails_questions is invalid. Received: " + tag);
        }
        return new BankDetailsBinding3(bindingComponent, view);
      }
      case 11: {
        if (!"layout/activity_branch_name_ques_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_branch_name_ques is invalid. Received: " + tag);
        }
        return new BranchNameFormBindingImpl(bindingComponent, view);
      }
      case 12: {
        if (!"layout/activity_business_contact_page2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_business_contact_page2 is invalid. Received: " + tag);
        }
        return new BusinessContactBindingImpl(bindingComponent, view);
      }
      case 13: {
        if (!"layout/activity_calender_range_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_calender_range is invalid. Received: " + tag);
        }
        return new ConfirmCalendarBinding(bindingComponent, view);
      }
      case 14: {
        if (!"layout/activity_categories_selection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_categories_selection is invalid. Received: " + tag);
        }
        return new QuestionaryBindingImpl(bindingComponent, view);
      }
      case 15: {
        if (!"layout/activity_contact_us_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        return new ContactUsBinding(bindingComponent, view);
      }
      case 16: {
        if (!"layout/activity_continue_login_signup_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_continue_login_signup is invalid. Received: " + tag);
        }
        return new IntroBinding(bindingComponent, view);
      }
      case 17: {
        if (!"layout/activity_deposit_bank_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_deposit_bank_list is invalid. Received: " + tag);
        }
        return new ListLoadingBinding(bindingComponent, view);
      }
      case 18: {
        if (!"layout/activity_deposit_last_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_deposit_last is invalid. Received: " + tag);
        }
        return new DepositLastFormBinding(bindingComponent, view);
      }
      case 19: {
        if (!"layout/activity_deposit_method_selection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_deposit_method_selection is invalid. Received: " + tag);
        }
        return new DepositBankBinding2(bindingComponent, view);
      }
      case 20: {
        if (!"layout/activity_deposit_tab_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_deposit_tab is invalid. Received: " + tag);
        }
        return new TabsBindingImpl(bindingComponent, view);
      }
      case 21: {
        if (!"layout/activity_edit_profile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        return new EditProfileBinding2(bindingComponent, view);
      }
      case 22: {
        if (!"layout/activity_enter_shop_details_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_enter_shop_details is invalid. Received: " + tag);
        }
        // Slot 22, activity_enter_shop_details, is bound with ShopDetailsBinding3, not with the
        // ShopDetailsBinding that slot 4 uses.
        return new ShopDetailsBinding3(bindingComponent, view);
      }
      case 23: {
        if (!"layout/activity_faq_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
        }
        return new SearchBarBinding(bindingComponent, view);
      }
      case 24: {
        if (!"layout/activity_forgot_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        return new ForgotPasswordBinding2(bindingComponent, view);
      }
      case 25: {
        if (!"layout/activity_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        return new ToolbarFrameBindingImpl(bindingComponent, view);
      }
      case 26: {
        if (!"layout/activity_list_with_dark_toolbar_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_list_with_dark_toolbar is invalid. Received: " + tag);
        }
        // RefreshListBinding4 is used only for activity_list_with_dark_toolbar; slot 109 uses the
        // different RefreshListBinding2.
        return new RefreshListBinding4(bindingComponent, view);
      }
      case 27: {
        if (!"layout/activity_login_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Slot 27 arrives here because (27 - 1) / 50 = 0. The tag must be exactly
        // "layout/activity_login_0" for a LoginFormBinding to be built.
        return new LoginFormBinding(bindingComponent, view);
      }
      case 28: {
        if (!"layout/activity_main_questionary_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_main_questionary_list is invalid. Received: " + tag);
        }
        return new ServicesListBinding(bindingComponent, view);
      }
      case 29: {
        if (!"layout/activity_multiple_or_single_branch_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_multiple_or_single_branch is invalid. Received: " + tag);
        }
        return new QuestionBinding(bindingComponent, view);
      }
      case 30: {
        if (!"layout/activity_operational_hours_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_operational_hours is invalid. Received: " + tag);
        }
        return new OperationalHoursBinding(bindingComponent, view);
      }
      case 31: {
        // The expected tag embeds the full layout name, digits included, so renaming a layout
        // means updating both the static table entry and this string, or every inflation of it
        // will throw.
        if (!"layout/activity_payment123_bank_selection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_payment123_bank_selection is invalid. Received: " + tag);
        }
        return new AmountBinding(bindingComponent, view);
      }
      case 32: {
        if (!"layout/activity_payment_ques_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_payment_ques is invalid. Received: " + tag);
        }
        return new PaymentQuestionBinding2(bindingComponent, view);
      }
      case 33: {
        if (!"layout/activity_payment_via_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_payment_via is invalid. Received: " + tag);
        }
        return new SelectPaymentViaBinding2(bindingComponent, view);
      }
      case 34: {
        if (!"layout/activity_pin_verification_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pin_verification is invalid. Received: " + tag);
        }
        return new PinVerificationBinding(bindingComponent, view);
      }
      case 35: {
        if (!"layout/activity_pre_splash_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pre_splash is invalid. Received: " + tag);
        }
        return new FabBinding(bindingComponent, view);
      }
      case 36: {
        if (!"layout/activity_present_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_present is invalid. Received: " + tag);
        }
        return new QrPaymentBinding(bindingComponent, view);
      }
      case 37: {
        if (!"layout/activity_preview_promotion_ads_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_preview_promotion_ads is invalid. Received: " + tag);
        }
        return new PromotionCardBinding(bindingComponent, view);
      }
      case 38: {
        if (!"layout/activity_promotion_details_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_promotion_details is invalid. Received: " + tag);
        }
        return new PromotionPreviewBinding2(bindingComponent, view);
      }
      case 39: {
        if (!"layout/activity_purchase_ad_overlay_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_purchase_ad_overlay is invalid. Received: " + tag);
        }
        return new PromoPurchaseBinding(bindingComponent, view);
      }
      case 40: {
        if (!"layout/activity_redeem_point_selection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_redeem_point_selection is invalid. Received: " + tag);
        }
        return new AvailablePointsBinding(bindingComponent, view);
      }
      case 41: {
        if (!"layout/activity_registeration_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_registeration is invalid. Received: " + tag);
        }
        return new RegistrationBinding2(bindingComponent, view);
      }
      case 42: {
        if (!"layout/activity_revenue_range_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_revenue_range is invalid. Received: " + tag);
        }
        return new QuestionNextBinding(bindingComponent, view);
      }
      case 43: {
        if (!"layout/activity_set_new_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_set_new_password is invalid. Received: " + tag);
        }
        return new NewPasswordBinding(bindingComponent, view);
      }
      case 44: {
        if (!"layout/activity_set_pin_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_set_pin is invalid. Received: " + tag);
        }
        return new PinEntryBinding(bindingComponent, view);
      }
      case 45: {
        if (!"layout/activity_shop_preview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_shop_preview is invalid. Received: " + tag);
        }
        return new BusinessAddressBinding2(bindingComponent, view);
      }
      case 46: {
        if (!"layout/activity_shop_time_selection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_shop_time_selection is invalid. Received: " + tag);
        }
        return new TimeSelectionBinding2(bindingComponent, view);
      }
      case 47: {
        if (!"layout/activity_shops_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_shops_list is invalid. Received: " + tag);
        }
        return new ToolbarRecyclerBinding(bindingComponent, view);
      }
      case 48: {
        if (!"layout/activity_show_add_deposit_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_show_add_deposit_card is invalid. Received: " + tag);
        }
        return new CardListItemBinding(bindingComponent, view);
      }
      case 49: {
        if (!"layout/activity_show_html_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_show_html is invalid. Received: " + tag);
        }
        return new WebPageBinding(bindingComponent, view);
      }
      case 50: {
        if (!"layout/activity_show_web_page_0".equals(tag)) {
          // Slot 50 is the last case here; slots from 51 upward are never passed in, because (slot
          // - 1) / 50 is at least 1 for them.
          throw new IllegalArgumentException("The tag for activity_show_web_page is invalid. Received: " + tag);
        }
        return new WebViewBinding3(bindingComponent, view);
      }
    }
    // Every number from 1 to 50 has a case above, so this line is reached only if the table gains
    // a slot in this range that has no matching case.
    return null;
  }

  /**
   * Handles slots 51 to 100 with the same check-then-construct pattern as bindFirstGroup. The tag
   * must equal "layout/<name>_0" for the slot or IllegalArgumentException is thrown, and a slot
   * without a case returns null. Each of the three methods holds at most 50 cases, and
   * getDataBinder's (slot - 1) / 50 dispatch must agree with the range each one covers.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Slot 51 is the lowest number sent here, since (51 - 1) / 50 = 1.
      case 51: {
        if (!"layout/activity_single_selection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_single_selection is invalid. Received: " + tag);
        }
        return new BusinessProfileNextBinding(bindingComponent, view);
      }
      case 52: {
        if (!"layout/activity_statement_list_only_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_statement_list_only is invalid. Received: " + tag);
        }
        return new TransactionListBinding3(bindingComponent, view);
      }
      case 53: {
        if (!"layout/activity_string_questions_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_string_questions is invalid. Received: " + tag);
        }
        return new BillingDetailsBinding(bindingComponent, view);
      }
      case 54: {
        if (!"layout/activity_terms_and_conditions_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_terms_and_conditions is invalid. Received: " + tag);
        }
        return new TermsBinding(bindingComponent, view);
      }
      case 55: {
        if (!"layout/activity_text_editor_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_text_editor is invalid. Received: " + tag);
        }
        return new TextInputBinding(bindingComponent, view);
      }
      case 56: {
        if (!"layout/activity_time_selection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_time_selection is invalid. Received: " + tag);
        }
        return new TimeSlotSelectionBinding(bindingComponent, view);
      }
      case 57: {
        if (!"layout/activity_transaction_complete_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_transaction_complete is invalid. Received: " + tag);
        }
        return new TransactionCompleteBinding2(bindingComponent, view);
      }
      case 58: {
        if (!"layout/activity_upload_cover_images_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_upload_cover_images is invalid. Received: " + tag);
        }
        return new UploadImagesBinding(bindingComponent, view);
      }
      case 59: {
        if (!"layout/activity_upload_images_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_upload_images is invalid. Received: " + tag);
        }
        return new UploadImagesBinding3(bindingComponent, view);
      }
      case 60: {
        if (!"layout/activity_we_chat_alipay_payment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_we_chat_alipay_payment is invalid. Received: " + tag);
        }
        return new WechatAlipayPaymentBinding(bindingComponent, view);
      }
      case 61: {
        if (!"layout/activity_withdraw_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        return new WithdrawBindingImpl(bindingComponent, view);
      }
      case 62: {
        if (!"layout/activity_x_cash_rate_ques_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_x_cash_rate_ques is invalid. Received: " + tag);
        }
        return new RateSheetBinding(bindingComponent, view);
      }
      case 63: {
        if (!"layout/activity_xcash_statement_tab_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_xcash_statement_tab is invalid. Received: " + tag);
        }
        return new TabsBinding2(bindingComponent, view);
      }
      case 64: {
        if (!"layout/adapter_business_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_business is invalid. Received: " + tag);
        }
        // adapter_business, slot 64, is the only adapter_ layout in the table and is bound with
        // TwoLineTextBinding.
        return new TwoLineTextBinding(bindingComponent, view);
      }
      case 65: {
        if (!"layout/content_bottom_sheet_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for content_bottom_sheet is invalid. Received: " + tag);
        }
        return new HtmlTextBinding(bindingComponent, view);
      }
      case 66: {
        if (!"layout/entry_form_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for entry_form is invalid. Received: " + tag);
        }
        return new DateRangeBinding(bindingComponent, view);
      }
      case 67: {
        if (!"layout/fragment_advertising_performance_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_advertising_performance is invalid. Received: " + tag);
        }
        // fragment_advertising_performance gets DashboardBinding, while fragment_dash_board at
        // slot 70 gets DashboardBinding3. They are separate classes, each tied to exactly one
        // layout in this mapper.
        return new DashboardBinding(bindingComponent, view);
      }
      case 68: {
        if (!"layout/fragment_billing_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_billing is invalid. Received: " + tag);
        }
        return new BillingSummaryBinding(bindingComponent, view);
      }
      case 69: {
        if (!"layout/fragment_business_performance_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_business_performance is invalid. Received: " + tag);
        }
        return new DashboardBusinessBinding(bindingComponent, view);
      }
      case 70: {
        if (!"layout/fragment_dash_board_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_dash_board is invalid. Received: " + tag);
        }
        // Slot 70 uses DashboardBinding3; slot 71, fragment_dash_board2, is bound with
        // GraphTabBinding, not with another dashboard class.
        return new DashboardBinding3(bindingComponent, view);
      }
      case 71: {
        if (!"layout/fragment_dash_board2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_dash_board2 is invalid. Received: " + tag);
        }
        return new GraphTabBinding(bindingComponent, view);
      }
      case 72: {
        if (!"layout/fragment_deposit_last_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_deposit_last is invalid. Received: " + tag);
        }
        return new DepositAmountBinding(bindingComponent, view);
      }
      case 73: {
        if (!"layout/fragment_get_started_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_get_started is invalid. Received: " + tag);
        }
        return new GetStartedBinding(bindingComponent, view);
      }
      case 74: {
        if (!"layout/fragment_grid_data_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_grid_data is invalid. Received: " + tag);
        }
        // fragment_grid_data gets GridPagerBindingImpl, whereas fragment_grid_pager_main at slot
        // 76 gets GridPagerBinding. The names differ only by the Impl suffix, but they are
        // imported and constructed as separate classes.
        return new GridPagerBindingImpl(bindingComponent, view);
      }
      case 75: {
        if (!"layout/fragment_grid_pager_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_grid_pager is invalid. Received: " + tag);
        }
        // fragment_grid_pager, slot 75, is bound with CollectedAdsItemBinding, not with either
        // grid pager class used by its neighbours at 74 and 76.
        return new CollectedAdsItemBinding(bindingComponent, view);
      }
      case 76: {
        if (!"layout/fragment_grid_pager_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_grid_pager_main is invalid. Received: " + tag);
        }
        return new GridPagerBinding(bindingComponent, view);
      }
      case 77: {
        if (!"layout/fragment_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // The resource id for fragment_home maps to 77, and (77 - 1) / 50 = 1 sends it here. The
        // tag must be exactly "layout/fragment_home_0", and the result is a CashHomeBinding.
        return new CashHomeBinding(bindingComponent, view);
      }
      case 78: {
        if (!"layout/fragment_image_pager_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_image_pager is invalid. Received: " + tag);
        }
        return new ImageButtonBinding(bindingComponent, view);
      }
      case 79: {
        if (!"layout/fragment_intro_slide_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_intro_slide is invalid. Received: " + tag);
        }
        return new IconBinding(bindingComponent, view);
      }
      case 80: {
        if (!"layout/fragment_more_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        return new MoreBinding(bindingComponent, view);
      }
      case 81: {
        if (!"layout/fragment_pay_invoices_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_pay_invoices is invalid. Received: " + tag);
        }
        return new FragmentPayInvoicesBinding(bindingComponent, view);
      }
      case 82: {
        if (!"layout/fragment_profile_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_profile_info is invalid. Received: " + tag);
        }
        return new MoreSummaryBinding(bindingComponent, view);
      }
      case 83: {
        if (!"layout/fragment_promotion_ad_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_promotion_ad_list is invalid. Received: " + tag);
        }
        return new TabMenuBinding(bindingComponent, view);
      }
      case 84: {
        if (!"layout/fragment_shops_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_shops_list is invalid. Received: " + tag);
        }
        return new AddNewListBinding(bindingComponent, view);
      }
      case 85: {
        if (!"layout/fragment_show_points_all_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_show_points_all is invalid. Received: " + tag);
        }
        return new DetailsBinding(bindingComponent, view);
      }
      case 86: {
        if (!"layout/fragment_summary_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_summary_list is invalid. Received: " + tag);
        }
        return new SwipeRefreshBinding(bindingComponent, view);
      }
      case 87: {
        if (!"layout/inflator_account_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_account_list is invalid. Received: " + tag);
        }
        return new AccountItemBindingImpl(bindingComponent, view);
      }
      case 88: {
        if (!"layout/inflator_ad_packages_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_ad_packages_list is invalid. Received: " + tag);
        }
        return new PackageItemBinding(bindingComponent, view);
      }
      case 89: {
        if (!"layout/inflator_bank_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_bank_list is invalid. Received: " + tag);
        }
        return new BankListItemBinding(bindingComponent, view);
      }
      case 90: {
        if (!"layout/inflator_bank_services_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_bank_services is invalid. Received: " + tag);
        }
        // inflator_bank_services, inflator_deposit_bank_list and inflator_payment_bank_list use
        // three distinct DepositBankItemBinding classes: the one with suffix 3 here, the
        // unsuffixed one at slot 92 and the one with suffix 2 at slot 98.
        return new DepositBankItemBinding3(bindingComponent, view);
      }
      case 91: {
        if (!"layout/inflator_bill_historylist_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_bill_historylist is invalid. Received: " + tag);
        }
        return new HistoryItemBinding(bindingComponent, view);
      }
      case 92: {
        if (!"layout/inflator_deposit_bank_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_deposit_bank_list is invalid. Received: " + tag);
        }
        // Slot 92 uses the unsuffixed DepositBankItemBinding, which is separate from the variants
        // at slots 90 and 98.
        return new DepositBankItemBinding(bindingComponent, view);
      }
      case 93: {
        if (!"layout/inflator_faq_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_faq is invalid. Received: " + tag);
        }
        return new FaqItemBinding(bindingComponent, view);
      }
      case 94: {
        if (!"layout/inflator_invoices_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_invoices is invalid. Received: " + tag);
        }
        return new InflatorInvoicesBinding(bindingComponent, view);
      }
      case 95: {
        if (!"layout/inflator_invoices_dash_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_invoices_dash is invalid. Received: " + tag);
        }
        return new InvoiceItemBinding(bindingComponent, view);
      }
      case 96: {
        if (!"layout/inflator_list_district_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_list_district is invalid. Received: " + tag);
        }
        return new DistrictItemBinding(bindingComponent, view);
      }
      case 97: {
        if (!"layout/inflator_notification_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_notification_list is invalid. Received: " + tag);
        }
        return new NotificationItemBinding(bindingComponent, view);
      }
      case 98: {
        if (!"layout/inflator_payment_bank_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_payment_bank_list is invalid. Received: " + tag);
        }
        // Slot 98 uses DepositBankItemBinding2, the third of the three related item bindings in
        // this group.
        return new DepositBankItemBinding2(bindingComponent, view);
      }
      case 99: {
        if (!"layout/inflator_promote_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_promote_list is invalid. Received: " + tag);
        }
        return new PromotionItemBinding(bindingComponent, view);
      }
      case 100: {
        if (!"layout/inflator_questionary_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_questionary_list is invalid. Received: " + tag);
        }
        // Slot 100 is the last case here: (100 - 1) / 50 = 1 keeps it in this group, while 101
        // gives 2 and goes to bindThirdGroup.
        return new QuestionaryItemBindingImpl(bindingComponent, view);
      }
    }
    // All fifty slots from 51 to 100 have a case above, so this null is returned only for a table
    // entry in that range that has no case.
    return null;
  }

  /**
   * Handles the remaining slots 101 to 112, so this switch has 12 cases instead of 50. The
   * contract matches the other two groups: the tag must match exactly or IllegalArgumentException
   * is thrown, and a slot without a case returns null. A layout added as slot 113 would arrive
   * here, since (113 - 1) / 50 = 2, and would need its case added to this switch.
   */
  private final ViewDataBinding bindThirdGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 101: {
        if (!"layout/inflator_selected_branches_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_selected_branches is invalid. Received: " + tag);
        }
        return new StatusTextBinding(bindingComponent, view);
      }
      case 102: {
        if (!"layout/inflator_selected_timeslots_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_selected_timeslots is invalid. Received: " + tag);
        }
        return new TimeSlotItemBinding(bindingComponent, view);
      }
      case 103: {
        if (!"layout/inflator_shops_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_shops_list is invalid. Received: " + tag);
        }
        return new BusinessAddressItemBinding(bindingComponent, view);
      }
      case 104: {
        if (!"layout/inflator_summary_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_summary is invalid. Received: " + tag);
        }
        return new SummaryItemBinding(bindingComponent, view);
      }
      case 105: {
        if (!"layout/inflator_transactionlist_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_transactionlist is invalid. Received: " + tag);
        }
        return new TransactionItemBinding(bindingComponent, view);
      }
      case 106: {
        if (!"layout/inflator_withdraw_historylist_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inflator_withdraw_historylist is invalid. Received: " + tag);
        }
        return new TransactionListItemBinding(bindingComponent, view);
      }
      case 107: {
        if (!"layout/layout_recycler_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_recycler_view is invalid. Received: " + tag);
        }
        // layout_recycler_view gets RefreshableListBinding2, while
        // layout_recycler_view_with_toolbar at slot 109 gets RefreshListBinding2. The names are
        // close, but they are separate imported classes.
        return new RefreshableListBinding2(bindingComponent, view);
      }
      case 108: {
        if (!"layout/layout_recycler_view_ads_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_recycler_view_ads is invalid. Received: " + tag);
        }
        return new LayoutRecyclerViewAdsBinding(bindingComponent, view);
      }
      case 109: {
        if (!"layout/layout_recycler_view_with_toolbar_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_recycler_view_with_toolbar is invalid. Received: " + tag);
        }
        // Slot 109 uses RefreshListBinding2, one of two RefreshList classes; the other,
        // RefreshListBinding4, belongs to slot 26.
        return new RefreshListBinding2(bindingComponent, view);
      }
      case 110: {
        if (!"layout/layout_toolbarwith_xcash_dark_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_toolbarwith_xcash_dark is invalid. Received: " + tag);
        }
        return new CashViewBinding(bindingComponent, view);
      }
      case 111: {
        if (!"layout/layout_warning_alert_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_warning_alert is invalid. Received: " + tag);
        }
        return new WarningBinding(bindingComponent, view);
      }
      case 112: {
        // Slot 112, the highest in the table, closes the third group; the capacity of 112 given to
        // layoutIds counts up to this entry.
        if (!"layout/layout_withdraw_bank_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_withdraw_bank is invalid. Received: " + tag);
        }
        return new BankDetailsItemBinding(bindingComponent, view);
      }
    }
    // Slots 101 to 150 would be sent here. With the present table only 101 to 112 exist, and all
    // have cases, so this line is reached only for a new slot with no matching case.
    return null;
  }
}

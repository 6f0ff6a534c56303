/*
 * Maps int layout ids and tag strings to binding objects, and numeric ids to names. getDataBinder
 * picks a class by layout id and hands it the given View and DataBindingComponent through that
 * class's static bind method, returning null when no case matches. getLayoutId turns a tag of the
 * form "layout/<name>_0" into one of the same layout ids, returning 0 for a null or unknown tag,
 * so its result can be passed straight to getDataBinder. convertBrIdToString reads a string from a
 * static array by index. None of the shown methods writes any field, so calls may come in any
 * order and the results depend only on the arguments.
 */
package android.databinding;

import android.view.View;

import tlz.com.app.ericdress.Bag;
import tlz.com.app.ericdress.GridAd;
import tlz.com.app.ericdress.HRecyclerView;
import tlz.com.app.ericdress.Home;
import tlz.com.app.ericdress.HomeGridInfo;
import tlz.com.app.ericdress.HomeGriditem;
import tlz.com.app.ericdress.HomePage;
import tlz.com.app.ericdress.ItemBag;
import tlz.com.app.ericdress.ItemLikeAd;
import tlz.com.app.ericdress.Like;
import tlz.com.app.ericdress.ModelInfo;
import tlz.com.app.ericdress.ModelInfoitem;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.RequiredValueitem1;
import tlz.com.app.ericdress.SpecialBag;
import tlz.com.app.ericdress.colorGrid;
import tlz.com.app.ericdress.databinding.ActivityAddressBinding;
import tlz.com.app.ericdress.databinding.ActivityAutoCompleteBinding;
import tlz.com.app.ericdress.databinding.ActivityBuyersShowBinding;
import tlz.com.app.ericdress.databinding.ActivityConnectUsBinding;
import tlz.com.app.ericdress.databinding.ActivityCouponListBinding;
import tlz.com.app.ericdress.databinding.ActivityCouponsBinding;
import tlz.com.app.ericdress.databinding.ActivityCreditCardBinding;
import tlz.com.app.ericdress.databinding.ActivityCurrencyBinding;
import tlz.com.app.ericdress.databinding.ActivityCustomSizeBinding;
import tlz.com.app.ericdress.databinding.ActivityDataApplyBinding;
import tlz.com.app.ericdress.databinding.ActivityEmailManagerBinding;
import tlz.com.app.ericdress.databinding.ActivityForcedUpdateBinding;
import tlz.com.app.ericdress.databinding.ActivityGalleryMainBinding;
import tlz.com.app.ericdress.databinding.ActivityInvaildCouponBinding;
import tlz.com.app.ericdress.databinding.ActivityInviteFriendBinding;
import tlz.com.app.ericdress.databinding.ActivityListpageBinding;
import tlz.com.app.ericdress.databinding.ActivityMycouponBinding;
import tlz.com.app.ericdress.databinding.ActivityMyreviewsBinding;
import tlz.com.app.ericdress.databinding.ActivityNewInBinding;
import tlz.com.app.ericdress.databinding.ActivityOrderDetailsBinding;
import tlz.com.app.ericdress.databinding.ActivityOrderTrackBakBinding;
import tlz.com.app.ericdress.databinding.ActivityOrderTrackBinding;
import tlz.com.app.ericdress.databinding.ActivityOrdersBinding;
import tlz.com.app.ericdress.databinding.ActivityPayStatusBinding;
import tlz.com.app.ericdress.databinding.ActivityPaymentSettingBinding;
import tlz.com.app.ericdress.databinding.ActivityPreSaleBinding;
import tlz.com.app.ericdress.databinding.ActivityProductColorDetailBinding;
import tlz.com.app.ericdress.databinding.ActivityProductDetailBinding;
import tlz.com.app.ericdress.databinding.ActivityProductTerminalBinding;
import tlz.com.app.ericdress.databinding.ActivityReviewlistBinding;
import tlz.com.app.ericdress.databinding.ActivitySearchHistoryBinding;
import tlz.com.app.ericdress.databinding.ActivitySecurityBinding;
import tlz.com.app.ericdress.databinding.ActivitySizeBinding;
import tlz.com.app.ericdress.databinding.ActivitySplashBinding;
import tlz.com.app.ericdress.databinding.ActivityTabMainBinding;
import tlz.com.app.ericdress.databinding.ActivityTestBinding;
import tlz.com.app.ericdress.databinding.ActivityTopicBinding;
import tlz.com.app.ericdress.databinding.ActivityVideoDetailBinding;
import tlz.com.app.ericdress.databinding.ActivityVideoShowBinding;
import tlz.com.app.ericdress.databinding.ActivityWebViewBinding;
import tlz.com.app.ericdress.databinding.ActivityWriteAreviewBinding;
import tlz.com.app.ericdress.databinding.ColorDetailsListItemBinding;
import tlz.com.app.ericdress.databinding.CouponItemBinding;
import tlz.com.app.ericdress.databinding.DialogInviteFriendBinding;
import tlz.com.app.ericdress.databinding.DialogInviteFriendSuccessBinding;
import tlz.com.app.ericdress.databinding.DialogInviteRulesBinding;
import tlz.com.app.ericdress.databinding.DialogProductActiveBinding;
import tlz.com.app.ericdress.databinding.DialogPushCouponBinding;
import tlz.com.app.ericdress.databinding.DialogRegisterCouponBinding;
import tlz.com.app.ericdress.databinding.DialogVersionUpdateBinding;
import tlz.com.app.ericdress.databinding.EmptyGridProductBinding;
import tlz.com.app.ericdress.databinding.EmptyNoInvitedBinding;
import tlz.com.app.ericdress.databinding.FooterViewAllBinding;
import tlz.com.app.ericdress.databinding.FragmentArticleTopicBinding;
import tlz.com.app.ericdress.databinding.FragmentCategoryBinding;
import tlz.com.app.ericdress.databinding.FragmentCategoryRightBinding;
import tlz.com.app.ericdress.databinding.FragmentCouponListBinding;
import tlz.com.app.ericdress.databinding.FragmentDoubleBtnDialogBinding;
import tlz.com.app.ericdress.databinding.FragmentEricCenterBinding;
import tlz.com.app.ericdress.databinding.FragmentGalleryBinding;
import tlz.com.app.ericdress.databinding.FragmentGalleryListBinding;
import tlz.com.app.ericdress.databinding.FragmentGalleryMainBinding;
import tlz.com.app.ericdress.databinding.FragmentMeBinding;
import tlz.com.app.ericdress.databinding.FragmentNewInBinding;
import tlz.com.app.ericdress.databinding.FragmentNotificationDialogBinding;
import tlz.com.app.ericdress.databinding.FragmentOnlyRecyclerBinding;
import tlz.com.app.ericdress.databinding.FragmentRecyclerViewBinding;
import tlz.com.app.ericdress.databinding.FragmentShowlargerImageDialogBinding;
import tlz.com.app.ericdress.databinding.FragmentTopicBinding;
import tlz.com.app.ericdress.databinding.FragmentVideoPlayBinding;
import tlz.com.app.ericdress.databinding.FragmentVideoShowBinding;
import tlz.com.app.ericdress.databinding.GategoryFirstBinding;
import tlz.com.app.ericdress.databinding.GategoryReultBinding;
import tlz.com.app.ericdress.databinding.HeaderGalleryDetailBinding;
import tlz.com.app.ericdress.databinding.HeaderInviteFriendsBinding;
import tlz.com.app.ericdress.databinding.HeaderProductReviewBinding;
import tlz.com.app.ericdress.databinding.IncludeBagEmptyBinding;
import tlz.com.app.ericdress.databinding.IncludeBagListviewBinding;
import tlz.com.app.ericdress.databinding.IncludeBagNologinBinding;
import tlz.com.app.ericdress.databinding.IncludeBagSpecialEmptyBinding;
import tlz.com.app.ericdress.databinding.IncludeBagspecialNologinBinding;
import tlz.com.app.ericdress.databinding.IncludeEmptyCouponsBinding;
import tlz.com.app.ericdress.databinding.IncludeInviteGuideBinding;
import tlz.com.app.ericdress.databinding.IncludePaystatusPaymentfailedBinding;
import tlz.com.app.ericdress.databinding.IncludePaystatusSuccessfulBinding;
import tlz.com.app.ericdress.databinding.IncludeRecyclerviewBinding;
import tlz.com.app.ericdress.databinding.IncludeRecyclerviewRefreshBinding;
import tlz.com.app.ericdress.databinding.IncludeStatusErrorBinding;
import tlz.com.app.ericdress.databinding.IncludeStatusLoadingBinding;
import tlz.com.app.ericdress.databinding.IncludeStatusNetworkerrorBinding;
import tlz.com.app.ericdress.databinding.IncludeStatusOrderNodataErrorBinding;
import tlz.com.app.ericdress.databinding.ItemAddressPlaceBinding;
import tlz.com.app.ericdress.databinding.ItemArticleTopicBinding;
import tlz.com.app.ericdress.databinding.ItemArticleTopicLayoutBinding;
import tlz.com.app.ericdress.databinding.ItemBagPriceBinding;
import tlz.com.app.ericdress.databinding.ItemCategoryAdBinding;
import tlz.com.app.ericdress.databinding.ItemCategoryRightBinding;
import tlz.com.app.ericdress.databinding.ItemCategoryRightChildBinding;
import tlz.com.app.ericdress.databinding.ItemConnectUsBinding;
import tlz.com.app.ericdress.databinding.ItemCouponListProductBinding;
import tlz.com.app.ericdress.databinding.ItemCouponProductLayoutBinding;
import tlz.com.app.ericdress.databinding.ItemCurrencyBinding;
import tlz.com.app.ericdress.databinding.ItemCustomSizeBinding;
import tlz.com.app.ericdress.databinding.ItemEditBagBinding;
import tlz.com.app.ericdress.databinding.ItemFlashSaleColectBinding;
import tlz.com.app.ericdress.databinding.ItemFooterLoadmoreBinding;
import tlz.com.app.ericdress.databinding.ItemGalleryHomeBinding;
import tlz.com.app.ericdress.databinding.ItemGalleryLayoutBinding;
import tlz.com.app.ericdress.databinding.ItemGalleryListBinding;
import tlz.com.app.ericdress.databinding.ItemGetCouponBinding;
import tlz.com.app.ericdress.databinding.ItemGetCouponOtherBinding;
import tlz.com.app.ericdress.databinding.ItemHomeArticleTopicLayoutBinding;
import tlz.com.app.ericdress.databinding.ItemInvaildCouponBinding;
import tlz.com.app.ericdress.databinding.ItemInvaildTextBinding;
import tlz.com.app.ericdress.databinding.ItemInvitedUserBinding;
import tlz.com.app.ericdress.databinding.ItemListProductBinding;
import tlz.com.app.ericdress.databinding.ItemListProductDetailBinding;
import tlz.com.app.ericdress.databinding.ItemMainProductBinding;
import tlz.com.app.ericdress.databinding.ItemMyreviesBinding;
import tlz.com.app.ericdress.databinding.ItemNotAvaliableBinding;
import tlz.com.app.ericdress.databinding.ItemOrderDetailTrackImgBinding;
import tlz.com.app.ericdress.databinding.ItemOrderDetailTrackLayoutBinding;
import tlz.com.app.ericdress.databinding.ItemOrderImageBinding;
import tlz.com.app.ericdress.databinding.ItemOrderProductBinding;
import tlz.com.app.ericdress.databinding.ItemOrderProductImgBinding;
import tlz.com.app.ericdress.databinding.ItemOrderTrackBinding;
import tlz.com.app.ericdress.databinding.ItemOrderTrackStatusBottomBinding;
import tlz.com.app.ericdress.databinding.ItemOrderTrackStatusMiddleBinding;
import tlz.com.app.ericdress.databinding.ItemOrderTrackStatusTopBinding;
import tlz.com.app.ericdress.databinding.ItemOrdersBinding;
import tlz.com.app.ericdress.databinding.ItemPreSaleBinding;
import tlz.com.app.ericdress.databinding.ItemProductDetailActiveBinding;
import tlz.com.app.ericdress.databinding.ItemProductDialogActiveBinding;
import tlz.com.app.ericdress.databinding.ItemProductLayoutBinding;
import tlz.com.app.ericdress.databinding.ItemRecommendProductBinding;
import tlz.com.app.ericdress.databinding.ItemReviewBinding;
import tlz.com.app.ericdress.databinding.ItemReviewComfortBinding;
import tlz.com.app.ericdress.databinding.ItemReviewRealShowLayoutBinding;
import tlz.com.app.ericdress.databinding.ItemReviewSizeBinding;
import tlz.com.app.ericdress.databinding.ItemTagImageBinding;
import tlz.com.app.ericdress.databinding.ItemTagTextBinding;
import tlz.com.app.ericdress.databinding.ItemTestBinding;
import tlz.com.app.ericdress.databinding.ItemUseCouponBinding;
import tlz.com.app.ericdress.databinding.ItemVideoBinding;
import tlz.com.app.ericdress.databinding.ItemVideoShowBinding;
import tlz.com.app.ericdress.databinding.LayoutBaseviewmodelBinding;
import tlz.com.app.ericdress.databinding.LayoutCardBackBinding;
import tlz.com.app.ericdress.databinding.LayoutCardFrontBinding;
import tlz.com.app.ericdress.databinding.LayoutTestBinding;
import tlz.com.app.ericdress.databinding.MemoryTopicMiddleBinding;
import tlz.com.app.ericdress.databinding.ScrollOrderTrackBinding;
import tlz.com.app.ericdress.itemRequired;
import tlz.com.app.ericdress.itemRequiredText;
import tlz.com.app.ericdress.requiredText;

/**
 * Has no instance fields and an empty constructor, so every instance answers every lookup the same
 * way and one instance can be reused for all calls.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;
  public DataBinderMapper() {
  }
  /**
   * Chooses the binding class purely from layoutId. view and component are not inspected here but
   * forwarded unchanged into bind, so any check on them happens inside the selected class. The
   * declared return type is ViewDataBinding, so each bind result returned below must be assignable
   * to it; a class whose bind returned another type would stop this method compiling. An id
   * obtained from getLayoutId can be passed here directly.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Java requires each case label to be a compile-time constant and rejects two labels with the
    // same value. Each layout constant used here must therefore be a constant int distinct from
    // all the others, and adding a case that repeats an existing value fails compilation rather
    // than hiding the earlier case. Every case returns, so no break is needed and no case can fall
    // into the next.
    switch (layoutId) {
      // Worked example: when layoutId equals R.layout.activity_address, this case runs and the
      // method returns whatever ActivityAddressBinding.bind(view, component) returns, with the
      // same view and component objects passed through. Every other case has this shape and
      // differs only in the constant and the class.
      case R.layout.activity_address: {
        return ActivityAddressBinding.bind(view, component);
      }
      case R.layout.activity_auto_complete: {
        return ActivityAutoCompleteBinding.bind(view, component);
      }
      case R.layout.activity_buyers_show: {
        return ActivityBuyersShowBinding.bind(view, component);
      }
      case R.layout.activity_connect_us: {
        return ActivityConnectUsBinding.bind(view, component);
      }
      case R.layout.activity_coupon_list: {
        return ActivityCouponListBinding.bind(view, component);
      }
      case R.layout.activity_coupons: {
        return ActivityCouponsBinding.bind(view, component);
      }
      case R.layout.activity_credit_card: {
        return ActivityCreditCardBinding.bind(view, component);
      }
      case R.layout.activity_currency: {
        return ActivityCurrencyBinding.bind(view, component);
      }
      case R.layout.activity_custom_size: {
        return ActivityCustomSizeBinding.bind(view, component);
      }
      case R.layout.activity_data_apply: {
        return ActivityDataApplyBinding.bind(view, component);
      }
      case R.layout.activity_email_manager: {
        return ActivityEmailManagerBinding.bind(view, component);
      }
      case R.layout.activity_forced_update: {
        return ActivityForcedUpdateBinding.bind(view, component);
      }
      case R.layout.activity_gallery_main: {
        return ActivityGalleryMainBinding.bind(view, component);
      }
      case R.layout.activity_invaild_coupon: {
        return ActivityInvaildCouponBinding.bind(view, component);
      }
      case R.layout.activity_invite_friend: {
        return ActivityInviteFriendBinding.bind(view, component);
      }
      case R.layout.activity_listpage: {
        return ActivityListpageBinding.bind(view, component);
      }
      case R.layout.activity_mycoupon: {
        return ActivityMycouponBinding.bind(view, component);
      }
      case R.layout.activity_myreviews: {
        return ActivityMyreviewsBinding.bind(view, component);
      }
      case R.layout.activity_new_in: {
        return ActivityNewInBinding.bind(view, component);
      }
      case R.layout.activity_order_details: {
        return ActivityOrderDetailsBinding.bind(view, component);
      }
      // The plain and the _bak order-track layouts are separate constants leading to separate
      // classes, ActivityOrderTrackBinding and ActivityOrderTrackBakBinding. Removing one of these
      // cases leaves the other layout still bindable.
      case R.layout.activity_order_track: {
        return ActivityOrderTrackBinding.bind(view, component);
      }
      case R.layout.activity_order_track_bak: {
        return ActivityOrderTrackBakBinding.bind(view, component);
      }
      case R.layout.activity_orders: {
        return ActivityOrdersBinding.bind(view, component);
      }
      case R.layout.activity_pay_status: {
        return ActivityPayStatusBinding.bind(view, component);
      }
      case R.layout.activity_payment_setting: {
        return ActivityPaymentSettingBinding.bind(view, component);
      }
      case R.layout.activity_pre_sale: {
        return ActivityPreSaleBinding.bind(view, component);
      }
      case R.layout.activity_product_color_detail: {
        return ActivityProductColorDetailBinding.bind(view, component);
      }
      case R.layout.activity_product_detail: {
        return ActivityProductDetailBinding.bind(view, component);
      }
      case R.layout.activity_product_terminal: {
        return ActivityProductTerminalBinding.bind(view, component);
      }
      case R.layout.activity_reviewlist: {
        return ActivityReviewlistBinding.bind(view, component);
      }
      case R.layout.activity_search_history: {
        return ActivitySearchHistoryBinding.bind(view, component);
      }
      case R.layout.activity_security: {
        return ActivitySecurityBinding.bind(view, component);
      }
      case R.layout.activity_size: {
        return ActivitySizeBinding.bind(view, component);
      }
      case R.layout.activity_splash: {
        return ActivitySplashBinding.bind(view, component);
      }
      case R.layout.activity_tab_main: {
        return ActivityTabMainBinding.bind(view, component);
      }
      // activity_test, item_test and layout_test are three distinct layouts, each with its own
      // case and its own binding class further down.
      case R.layout.activity_test: {
        return ActivityTestBinding.bind(view, component);
      }
      case R.layout.activity_topic: {
        return ActivityTopicBinding.bind(view, component);
      }
      case R.layout.activity_video_detail: {
        return ActivityVideoDetailBinding.bind(view, component);
      }
      case R.layout.activity_video_show: {
        return ActivityVideoShowBinding.bind(view, component);
      }
      case R.layout.activity_web_view: {
        return ActivityWebViewBinding.bind(view, component);
      }
      case R.layout.activity_write_areview: {
        return ActivityWriteAreviewBinding.bind(view, component);
      }
      // Cases are listed in alphabetical order of layout name, not grouped by prefix. Because
      // every case returns, their order has no effect on the result, and a new case can go
      // anywhere in the switch.
      case R.layout.color_details_list_item: {
        return ColorDetailsListItemBinding.bind(view, component);
      }
      case R.layout.coupon_item: {
        return CouponItemBinding.bind(view, component);
      }
      case R.layout.dialog_invite_friend: {
        return DialogInviteFriendBinding.bind(view, component);
      }
      case R.layout.dialog_invite_friend_success: {
        return DialogInviteFriendSuccessBinding.bind(view, component);
      }
      case R.layout.dialog_invite_rules: {
        return DialogInviteRulesBinding.bind(view, component);
      }
      case R.layout.dialog_product_active: {
        return DialogProductActiveBinding.bind(view, component);
      }
      case R.layout.dialog_push_coupon: {
        return DialogPushCouponBinding.bind(view, component);
      }
      case R.layout.dialog_register_coupon: {
        return DialogRegisterCouponBinding.bind(view, component);
      }
      case R.layout.dialog_version_update: {
        return DialogVersionUpdateBinding.bind(view, component);
      }
      case R.layout.empty_grid_product: {
        return EmptyGridProductBinding.bind(view, component);
      }
      case R.layout.empty_no_invited: {
        return EmptyNoInvitedBinding.bind(view, component);
      }
      case R.layout.footer_view_all: {
        return FooterViewAllBinding.bind(view, component);
      }
      case R.layout.fragment_article_topic: {
        return FragmentArticleTopicBinding.bind(view, component);
      }
      // Here the class does not follow the layout name: fragment_bag is bound by Bag from the app
      // package, not by a class in the databinding subpackage. Renaming or moving Bag needs this
      // line and its import changed, and the class cannot be found from the layout name by any
      // naming pattern.
      case R.layout.fragment_bag: {
        return Bag.bind(view, component);
      }
      // fragment_bag_special goes to SpecialBag. A layout whose name extends another's still needs
      // its own case, because matching is on exact int values, not on name prefixes.
      case R.layout.fragment_bag_special: {
        return SpecialBag.bind(view, component);
      }
      case R.layout.fragment_category: {
        return FragmentCategoryBinding.bind(view, component);
      }
      case R.layout.fragment_category_right: {
        return FragmentCategoryRightBinding.bind(view, component);
      }
      case R.layout.fragment_coupon_list: {
        return FragmentCouponListBinding.bind(view, component);
      }
      case R.layout.fragment_double_btn_dialog: {
        return FragmentDoubleBtnDialogBinding.bind(view, component);
      }
      case R.layout.fragment_eric_center: {
        return FragmentEricCenterBinding.bind(view, component);
      }
      case R.layout.fragment_gallery: {
        return FragmentGalleryBinding.bind(view, component);
      }
      case R.layout.fragment_gallery_list: {
        return FragmentGalleryListBinding.bind(view, component);
      }
      case R.layout.fragment_gallery_main: {
        return FragmentGalleryMainBinding.bind(view, component);
      }
      // fragment_gridview is bound by HomeGridInfo, another class whose name shares nothing with
      // its layout.
      case R.layout.fragment_gridview: {
        return HomeGridInfo.bind(view, component);
      }
      // fragment_home and fragment_homepage are distinct layouts bound by Home and HomePage.
      // Swapping the two return lines would still compile, since both results are returned as
      // ViewDataBinding, but each layout would then be bound with the other's class.
      case R.layout.fragment_home: {
        return Home.bind(view, component);
      }
      case R.layout.fragment_homepage: {
        return HomePage.bind(view, component);
      }
      // fragment_like is bound by Like, an app-package class rather than a databinding-subpackage
      // one.
      case R.layout.fragment_like: {
        return Like.bind(view, component);
      }
      case R.layout.fragment_me: {
        return FragmentMeBinding.bind(view, component);
      }
      // fragment_modelinfo is bound by ModelInfo. The item layout item_mote further down uses
      // ModelInfoitem, so the two are bound by different classes.
      case R.layout.fragment_modelinfo: {
        return ModelInfo.bind(view, component);
      }
      case R.layout.fragment_new_in: {
        return FragmentNewInBinding.bind(view, component);
      }
      case R.layout.fragment_notification_dialog: {
        return FragmentNotificationDialogBinding.bind(view, component);
      }
      case R.layout.fragment_only_recycler: {
        return FragmentOnlyRecyclerBinding.bind(view, component);
      }
      case R.layout.fragment_recycler_view: {
        return FragmentRecyclerViewBinding.bind(view, component);
      }
      case R.layout.fragment_showlarger_image_dialog: {
        return FragmentShowlargerImageDialogBinding.bind(view, component);
      }
      case R.layout.fragment_topic: {
        return FragmentTopicBinding.bind(view, component);
      }
      case R.layout.fragment_video_play: {
        return FragmentVideoPlayBinding.bind(view, component);
      }
      case R.layout.fragment_video_show: {
        return FragmentVideoShowBinding.bind(view, component);
      }
      // gategory_first and gategory_reult are matched by their exact constants, and their binding
      // classes carry the same spelling. Changing the spelling of a layout means changing the
      // constant, the class and the matching tag literal in getLayoutId together.
      case R.layout.gategory_first: {
        return GategoryFirstBinding.bind(view, component);
      }
      case R.layout.gategory_reult: {
        return GategoryReultBinding.bind(view, component);
      }
      case R.layout.header_gallery_detail: {
        return HeaderGalleryDetailBinding.bind(view, component);
      }
      case R.layout.header_invite_friends: {
        return HeaderInviteFriendsBinding.bind(view, component);
      }
      case R.layout.header_product_review: {
        return HeaderProductReviewBinding.bind(view, component);
      }
      // Each include_bag layout below has its own case even where the names differ only by an
      // underscore, as include_bag_special_empty and include_bagspecial_nologin show. Matching is
      // exact, so the id of one never yields the binding of another.
      case R.layout.include_bag_empty: {
        return IncludeBagEmptyBinding.bind(view, component);
      }
      case R.layout.include_bag_listview: {
        return IncludeBagListviewBinding.bind(view, component);
      }
      case R.layout.include_bag_nologin: {
        return IncludeBagNologinBinding.bind(view, component);
      }
      case R.layout.include_bag_special_empty: {
        return IncludeBagSpecialEmptyBinding.bind(view, component);
      }
      case R.layout.include_bagspecial_nologin: {
        return IncludeBagspecialNologinBinding.bind(view, component);
      }
      case R.layout.include_empty_coupons: {
        return IncludeEmptyCouponsBinding.bind(view, component);
      }
      case R.layout.include_invite_guide: {
        return IncludeInviteGuideBinding.bind(view, component);
      }
      case R.layout.include_paystatus_paymentfailed: {
        return IncludePaystatusPaymentfailedBinding.bind(view, component);
      }
      case R.layout.include_paystatus_successful: {
        return IncludePaystatusSuccessfulBinding.bind(view, component);
      }
      case R.layout.include_recyclerview: {
        return IncludeRecyclerviewBinding.bind(view, component);
      }
      case R.layout.include_recyclerview_refresh: {
        return IncludeRecyclerviewRefreshBinding.bind(view, component);
      }
      // The include_status layouts each map to a separate binding class. A caller switching a
      // screen between these states binds each state layout by its own id.
      case R.layout.include_status_error: {
        return IncludeStatusErrorBinding.bind(view, component);
      }
      case R.layout.include_status_loading: {
        return IncludeStatusLoadingBinding.bind(view, component);
      }
      case R.layout.include_status_networkerror: {
        return IncludeStatusNetworkerrorBinding.bind(view, component);
      }
      case R.layout.include_status_order_nodata_error: {
        return IncludeStatusOrderNodataErrorBinding.bind(view, component);
      }
      // include_varied_recyclerview is bound by HRecyclerView, while include_recyclerview and
      // include_recyclerview_refresh just above use classes from the databinding subpackage.
      case R.layout.include_varied_recyclerview: {
        return HRecyclerView.bind(view, component);
      }
      // item_ad goes to GridAd. The similarly named item_category_ad and item_like_ad use
      // ItemCategoryAdBinding and ItemLikeAd, so each ad layout keeps its own class.
      case R.layout.item_ad: {
        return GridAd.bind(view, component);
      }
      case R.layout.item_address_place: {
        return ItemAddressPlaceBinding.bind(view, component);
      }
      case R.layout.item_article_topic: {
        return ItemArticleTopicBinding.bind(view, component);
      }
      case R.layout.item_article_topic_layout: {
        return ItemArticleTopicLayoutBinding.bind(view, component);
      }
      // item_bag uses ItemBag, while item_bag_price and item_edit_bag use databinding-subpackage
      // classes. Names that look related do not share bindings.
      case R.layout.item_bag: {
        return ItemBag.bind(view, component);
      }
      case R.layout.item_bag_price: {
        return ItemBagPriceBinding.bind(view, component);
      }
      case R.layout.item_category_ad: {
        return ItemCategoryAdBinding.bind(view, component);
      }
      case R.layout.item_category_right: {
        return ItemCategoryRightBinding.bind(view, component);
      }
      case R.layout.item_category_right_child: {
        return ItemCategoryRightChildBinding.bind(view, component);
      }
      case R.layout.item_connect_us: {
        return ItemConnectUsBinding.bind(view, component);
      }
      case R.layout.item_coupon_list_product: {
        return ItemCouponListProductBinding.bind(view, component);
      }
      case R.layout.item_coupon_product_layout: {
        return ItemCouponProductLayoutBinding.bind(view, component);
      }
      case R.layout.item_currency: {
        return ItemCurrencyBinding.bind(view, component);
      }
      case R.layout.item_custom_size: {
        return ItemCustomSizeBinding.bind(view, component);
      }
      case R.layout.item_edit_bag: {
        return ItemEditBagBinding.bind(view, component);
      }
      case R.layout.item_flash_sale_colect: {
        return ItemFlashSaleColectBinding.bind(view, component);
      }
      case R.layout.item_footer_loadmore: {
        return ItemFooterLoadmoreBinding.bind(view, component);
      }
      case R.layout.item_gallery_home: {
        return ItemGalleryHomeBinding.bind(view, component);
      }
      case R.layout.item_gallery_layout: {
        return ItemGalleryLayoutBinding.bind(view, component);
      }
      case R.layout.item_gallery_list: {
        return ItemGalleryListBinding.bind(view, component);
      }
      case R.layout.item_get_coupon: {
        return ItemGetCouponBinding.bind(view, component);
      }
      case R.layout.item_get_coupon_other: {
        return ItemGetCouponOtherBinding.bind(view, component);
      }
      case R.layout.item_home_article_topic_layout: {
        return ItemHomeArticleTopicLayoutBinding.bind(view, component);
      }
      // item_home_product is bound by HomeGriditem. The layout name and class name do not match,
      // so only this line connects them.
      case R.layout.item_home_product: {
        return HomeGriditem.bind(view, component);
      }
      case R.layout.item_invaild_coupon: {
        return ItemInvaildCouponBinding.bind(view, component);
      }
      case R.layout.item_invaild_text: {
        return ItemInvaildTextBinding.bind(view, component);
      }
      case R.layout.item_invited_user: {
        return ItemInvitedUserBinding.bind(view, component);
      }
      case R.layout.item_like_ad: {
        return ItemLikeAd.bind(view, component);
      }
      case R.layout.item_list_product: {
        return ItemListProductBinding.bind(view, component);
      }
      case R.layout.item_list_product_detail: {
        return ItemListProductDetailBinding.bind(view, component);
      }
      case R.layout.item_main_product: {
        return ItemMainProductBinding.bind(view, component);
      }
      // item_mote is bound by ModelInfoitem from the app package.
      case R.layout.item_mote: {
        return ModelInfoitem.bind(view, component);
      }
      case R.layout.item_myrevies: {
        return ItemMyreviesBinding.bind(view, component);
      }
      case R.layout.item_not_avaliable: {
        return ItemNotAvaliableBinding.bind(view, component);
      }
      case R.layout.item_order_detail_track_img: {
        return ItemOrderDetailTrackImgBinding.bind(view, component);
      }
      case R.layout.item_order_detail_track_layout: {
        return ItemOrderDetailTrackLayoutBinding.bind(view, component);
      }
      case R.layout.item_order_image: {
        return ItemOrderImageBinding.bind(view, component);
      }
      case R.layout.item_order_product: {
        return ItemOrderProductBinding.bind(view, component);
      }
      case R.layout.item_order_product_img: {
        return ItemOrderProductImgBinding.bind(view, component);
      }
      case R.layout.item_order_track: {
        return ItemOrderTrackBinding.bind(view, component);
      }
      // The order-track status layouts (bottom, middle, top) each have a separate class. They
      // appear in alphabetical order of layout name, which the switch does not require.
      case R.layout.item_order_track_status_bottom: {
        return ItemOrderTrackStatusBottomBinding.bind(view, component);
      }
      case R.layout.item_order_track_status_middle: {
        return ItemOrderTrackStatusMiddleBinding.bind(view, component);
      }
      case R.layout.item_order_track_status_top: {
        return ItemOrderTrackStatusTopBinding.bind(view, component);
      }
      case R.layout.item_orders: {
        return ItemOrdersBinding.bind(view, component);
      }
      case R.layout.item_pre_sale: {
        return ItemPreSaleBinding.bind(view, component);
      }
      case R.layout.item_product_detail_active: {
        return ItemProductDetailActiveBinding.bind(view, component);
      }
      case R.layout.item_product_dialog_active: {
        return ItemProductDialogActiveBinding.bind(view, component);
      }
      case R.layout.item_product_layout: {
        return ItemProductLayoutBinding.bind(view, component);
      }
      case R.layout.item_recommend_product: {
        return ItemRecommendProductBinding.bind(view, component);
      }
      // The item_required layouts go to itemRequired, RequiredValueitem1 and itemRequiredText. The
      // lowercase class names are used exactly as imported.
      case R.layout.item_required: {
        return itemRequired.bind(view, component);
      }
      case R.layout.item_required_picture: {
        return RequiredValueitem1.bind(view, component);
      }
      case R.layout.item_required_text: {
        return itemRequiredText.bind(view, component);
      }
      case R.layout.item_review: {
        return ItemReviewBinding.bind(view, component);
      }
      case R.layout.item_review_comfort: {
        return ItemReviewComfortBinding.bind(view, component);
      }
      case R.layout.item_review_real_show_layout: {
        return ItemReviewRealShowLayoutBinding.bind(view, component);
      }
      case R.layout.item_review_size: {
        return ItemReviewSizeBinding.bind(view, component);
      }
      case R.layout.item_tag_image: {
        return ItemTagImageBinding.bind(view, component);
      }
      case R.layout.item_tag_text: {
        return ItemTagTextBinding.bind(view, component);
      }
      case R.layout.item_test: {
        return ItemTestBinding.bind(view, component);
      }
      case R.layout.item_use_coupon: {
        return ItemUseCouponBinding.bind(view, component);
      }
      case R.layout.item_video: {
        return ItemVideoBinding.bind(view, component);
      }
      case R.layout.item_video_show: {
        return ItemVideoShowBinding.bind(view, component);
      }
      case R.layout.layout_baseviewmodel: {
        return LayoutBaseviewmodelBinding.bind(view, component);
      }
      // layout_card_back and layout_card_front are separate layouts with separate classes. Binding
      // one never yields the other's binding object.
      case R.layout.layout_card_back: {
        return LayoutCardBackBinding.bind(view, component);
      }
      case R.layout.layout_card_front: {
        return LayoutCardFrontBinding.bind(view, component);
      }
      case R.layout.layout_test: {
        return LayoutTestBinding.bind(view, component);
      }
      case R.layout.memory_topic_middle: {
        return MemoryTopicMiddleBinding.bind(view, component);
      }
      // required_pictures is bound by colorGrid, and required_text just below by requiredText.
      // Both are app-package classes whose names differ from their layouts.
      case R.layout.required_pictures: {
        return colorGrid.bind(view, component);
      }
      case R.layout.required_text: {
        return requiredText.bind(view, component);
      }
      // Last case. A layout added after it needs a case here and, if it must also be reachable
      // from a tag, a matching case in getLayoutId.
      case R.layout.scroll_order_track: {
        return ScrollOrderTrackBinding.bind(view, component);
      }
    }
    // Reached only when layoutId matched none of the constants above. A null result means this
    // mapper has no binding class for that id, so callers must check for null before using the
    // binding.
    return null;
  }
  /**
   * Array overload: it ignores component, view and layoutId and returns null for every input,
   * including layout ids that the single-View overload does bind.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    return null;
  }
  /**
   * Resolves a tag in two steps: String.hashCode picks one case through an int switch, then
   * String.equals confirms the exact text, since different strings can share a hash. A tag is
   * found only if its hashCode equals the constant of the case holding its literal and the text
   * matches. For example, "layout/fragment_bag_0" gives R.layout.fragment_bag, which getDataBinder
   * binds with Bag. "layout/fragment_bag", without the "_0", equals no literal and returns 0.
   */
  int getLayoutId(String tag) {
    // The null check must come first: calling hashCode on a null tag would throw
    // NullPointerException, so a null tag yields 0 instead, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is a signed 32-bit int computed with wrapping arithmetic, which is why the
    // case constants below run from large negative values up to large positive ones. It is
    // computed once and used only as the switch selector.
    final int code = tag.hashCode();
    // Each case constant must equal the hashCode of the literal tested inside it. If a literal is
    // edited without updating its constant, that tag reaches another case or none, and the method
    // returns 0 for it. Two tags with the same hash could not each have their own case, because
    // Java rejects duplicate labels, so both equals checks would have to sit in one case block.
    switch(code) {
      // Worked example: a tag whose hashCode is -2140405227 enters here. If it is exactly
      // "layout/activity_data_apply_0", R.layout.activity_data_apply is returned. Otherwise the
      // break ends the switch and the method returns 0.
      case -2140405227: {
        if(tag.equals("layout/activity_data_apply_0")) {
          return R.layout.activity_data_apply;
        }
        // The break leaves the switch after a failed comparison. Without it, control would fall
        // into the next case and run its equals check too. Since every literal differs, that check
        // could not succeed for the same tag, so the break only saves wasted comparisons.
        break;
      }
      // Cases are listed in ascending order of their constants for reading only. A switch on an
      // int jumps straight to the matching label wherever it sits, so a new case need not be
      // inserted in order.
      case -2136491490: {
        if(tag.equals("layout/scroll_order_track_0")) {
          return R.layout.scroll_order_track;
        }
        break;
      }
      case -2103409881: {
        if(tag.equals("layout/item_get_coupon_0")) {
          return R.layout.item_get_coupon;
        }
        break;
      }
      case -2048236422: {
        if(tag.equals("layout/activity_address_0")) {
          return R.layout.activity_address;
        }
        break;
      }
      case -2035303860: {
        if(tag.equals("layout/include_paystatus_successful_0")) {
          return R.layout.include_paystatus_successful;
        }
        break;
      }
      case -2017179971: {
        if(tag.equals("layout/item_order_track_status_bottom_0")) {
          return R.layout.item_order_track_status_bottom;
        }
        break;
      }
      case -1917296532: {
        if(tag.equals("layout/item_list_product_detail_0")) {
          return R.layout.item_list_product_detail;
        }
        break;
      }
      case -1880318135: {
        if(tag.equals("layout/item_currency_0")) {
          return R.layout.item_currency;
        }
        break;
      }
      case -1876721639: {
        if(tag.equals("layout/fragment_category_0")) {
          return R.layout.fragment_category;
        }
        break;
      }
      case -1833410672: {
        if(tag.equals("layout/include_empty_coupons_0")) {
          return R.layout.include_empty_coupons;
        }
        break;
      }
      case -1820841427: {
        if(tag.equals("layout/fragment_article_topic_0")) {
          return R.layout.fragment_article_topic;
        }
        break;
      }
      case -1787327418: {
        if(tag.equals("layout/fragment_gallery_list_0")) {
          return R.layout.fragment_gallery_list;
        }
        break;
      }
      case -1774908904: {
        if(tag.equals("layout/coupon_item_0")) {
          return R.layout.coupon_item;
        }
        break;
      }
      case -1769831552: {
        if(tag.equals("layout/fragment_double_btn_dialog_0")) {
          return R.layout.fragment_double_btn_dialog;
        }
        break;
      }
      case -1767084511: {
        if(tag.equals("layout/item_main_product_0")) {
          return R.layout.item_main_product;
        }
        break;
      }
      case -1766390111: {
        if(tag.equals("layout/fragment_gallery_main_0")) {
          return R.layout.fragment_gallery_main;
        }
        break;
      }
      case -1730043280: {
        if(tag.equals("layout/item_category_right_child_0")) {
          return R.layout.item_category_right_child;
        }
        break;
      }
      case -1718836171: {
        if(tag.equals("layout/activity_topic_0")) {
          return R.layout.activity_topic;
        }
        break;
      }
      case -1717534718: {
        if(tag.equals("layout/activity_gallery_main_0")) {
          return R.layout.activity_gallery_main;
        }
        break;
      }
      case -1676998221: {
        if(tag.equals("layout/fragment_me_0")) {
          return R.layout.fragment_me;
        }
        break;
      }
      case -1585921373: {
        if(tag.equals("layout/fragment_notification_dialog_0")) {
          return R.layout.fragment_notification_dialog;
        }
        break;
      }
      case -1579371533: {
        if(tag.equals("layout/dialog_version_update_0")) {
          return R.layout.dialog_version_update;
        }
        break;
      }
      case -1541864743: {
        if(tag.equals("layout/item_custom_size_0")) {
          return R.layout.item_custom_size;
        }
        break;
      }
      case -1529130073: {
        if(tag.equals("layout/item_order_track_status_middle_0")) {
          return R.layout.item_order_track_status_middle;
        }
        break;
      }
      case -1517612205: {
        if(tag.equals("layout/activity_coupons_0")) {
          return R.layout.activity_coupons;
        }
        break;
      }
      case -1504594670: {
        if(tag.equals("layout/item_review_size_0")) {
          return R.layout.item_review_size;
        }
        break;
      }
      case -1501328307: {
        if(tag.equals("layout/activity_currency_0")) {
          return R.layout.activity_currency;
        }
        break;
      }
      // "layout/fragment_gridview_0" resolves to fragment_gridview, which getDataBinder binds with
      // HomeGridInfo. The tag carries the layout name, not the class name.
      case -1484804410: {
        if(tag.equals("layout/fragment_gridview_0")) {
          return R.layout.fragment_gridview;
        }
        break;
      }
      case -1478348831: {
        if(tag.equals("layout/gategory_first_0")) {
          return R.layout.gategory_first;
        }
        break;
      }
      // "layout/item_mote_0" resolves to item_mote, whose binding class in getDataBinder is
      // ModelInfoitem.
      case -1475473973: {
        if(tag.equals("layout/item_mote_0")) {
          return R.layout.item_mote;
        }
        break;
      }
      case -1465158457: {
        if(tag.equals("layout/color_details_list_item_0")) {
          return R.layout.color_details_list_item;
        }
        break;
      }
      // fragment_homepage and fragment_home (a few cases below) have unrelated constants. Sharing
      // a prefix gives tags no nearby hashes, and each needs its own case.
      case -1464232183: {
        if(tag.equals("layout/fragment_homepage_0")) {
          return R.layout.fragment_homepage;
        }
        break;
      }
      case -1437699420: {
        if(tag.equals("layout/item_gallery_home_0")) {
          return R.layout.item_gallery_home;
        }
        break;
      }
      case -1398755364: {
        if(tag.equals("layout/include_status_loading_0")) {
          return R.layout.include_status_loading;
        }
        break;
      }
      case -1386143477: {
        if(tag.equals("layout/include_bag_empty_0")) {
          return R.layout.include_bag_empty;
        }
        break;
      }
      case -1328530781: {
        if(tag.equals("layout/item_gallery_list_0")) {
          return R.layout.item_gallery_list;
        }
        break;
      }
      case -1318712732: {
        if(tag.equals("layout/dialog_invite_rules_0")) {
          return R.layout.dialog_invite_rules;
        }
        break;
      }
      case -1290151751: {
        if(tag.equals("layout/dialog_product_active_0")) {
          return R.layout.dialog_product_active;
        }
        break;
      }
      case -1284320502: {
        if(tag.equals("layout/item_test_0")) {
          return R.layout.item_test;
        }
        break;
      }
      case -1226508883: {
        if(tag.equals("layout/include_recyclerview_refresh_0")) {
          return R.layout.include_recyclerview_refresh;
        }
        break;
      }
      case -1208606693: {
        if(tag.equals("layout/item_ad_0")) {
          return R.layout.item_ad;
        }
        break;
      }
      case -1175214515: {
        if(tag.equals("layout/item_home_article_topic_layout_0")) {
          return R.layout.item_home_article_topic_layout;
        }
        break;
      }
      case -1165413256: {
        if(tag.equals("layout/item_get_coupon_other_0")) {
          return R.layout.item_get_coupon_other;
        }
        break;
      }
      case -1160370113: {
        if(tag.equals("layout/fragment_new_in_0")) {
          return R.layout.fragment_new_in;
        }
        break;
      }
      case -1151422737: {
        if(tag.equals("layout/memory_topic_middle_0")) {
          return R.layout.memory_topic_middle;
        }
        break;
      }
      case -1149336151: {
        if(tag.equals("layout/item_footer_loadmore_0")) {
          return R.layout.item_footer_loadmore;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return R.layout.fragment_home;
        }
        break;
      }
      case -1102484430: {
        if(tag.equals("layout/activity_reviewlist_0")) {
          return R.layout.activity_reviewlist;
        }
        break;
      }
      case -1082938052: {
        if(tag.equals("layout/include_status_networkerror_0")) {
          return R.layout.include_status_networkerror;
        }
        break;
      }
      case -1031031786: {
        if(tag.equals("layout/item_use_coupon_0")) {
          return R.layout.item_use_coupon;
        }
        break;
      }
      case -1029737895: {
        if(tag.equals("layout/fragment_gallery_0")) {
          return R.layout.fragment_gallery;
        }
        break;
      }
      case -1020712729: {
        if(tag.equals("layout/include_bagspecial_nologin_0")) {
          return R.layout.include_bagspecial_nologin;
        }
        break;
      }
      case -1007078030: {
        if(tag.equals("layout/fragment_like_0")) {
          return R.layout.fragment_like;
        }
        break;
      }
      case -991067355: {
        if(tag.equals("layout/empty_no_invited_0")) {
          return R.layout.empty_no_invited;
        }
        break;
      }
      case -969343692: {
        if(tag.equals("layout/item_order_image_0")) {
          return R.layout.item_order_image;
        }
        break;
      }
      case -935624665: {
        if(tag.equals("layout/include_status_order_nodata_error_0")) {
          return R.layout.include_status_order_nodata_error;
        }
        break;
      }
      case -905360024: {
        if(tag.equals("layout/include_status_error_0")) {
          return R.layout.include_status_error;
        }
        break;
      }
      case -843859907: {
        if(tag.equals("layout/item_coupon_product_layout_0")) {
          return R.layout.item_coupon_product_layout;
        }
        break;
      }
      case -795340015: {
        if(tag.equals("layout/include_recyclerview_0")) {
          return R.layout.include_recyclerview;
        }
        break;
      }
      case -794404923: {
        if(tag.equals("layout/item_order_track_status_top_0")) {
          return R.layout.item_order_track_status_top;
        }
        break;
      }
      case -737290558: {
        if(tag.equals("layout/activity_buyers_show_0")) {
          return R.layout.activity_buyers_show;
        }
        break;
      }
      case -732079585: {
        if(tag.equals("layout/activity_write_areview_0")) {
          return R.layout.activity_write_areview;
        }
        break;
      }
      case -720022964: {
        if(tag.equals("layout/item_invaild_coupon_0")) {
          return R.layout.item_invaild_coupon;
        }
        break;
      }
      case -691063152: {
        if(tag.equals("layout/item_review_0")) {
          return R.layout.item_review;
        }
        break;
      }
      case -679518787: {
        if(tag.equals("layout/activity_video_show_0")) {
          return R.layout.activity_video_show;
        }
        break;
      }
      case -668224839: {
        if(tag.equals("layout/activity_product_color_detail_0")) {
          return R.layout.activity_product_color_detail;
        }
        break;
      }
      case -655850632: {
        if(tag.equals("layout/item_myrevies_0")) {
          return R.layout.item_myrevies;
        }
        break;
      }
      // The item_required, item_required_text and item_required_picture tags sit far apart in this
      // switch because their hashes are unrelated. Finding one of them says nothing about where
      // the others are.
      case -640602281: {
        if(tag.equals("layout/item_required_0")) {
          return R.layout.item_required;
        }
        break;
      }
      // activity_order_track here and activity_order_track_bak further down resolve to different
      // layout ids, matching the two separate cases in getDataBinder.
      case -636760672: {
        if(tag.equals("layout/activity_order_track_0")) {
          return R.layout.activity_order_track;
        }
        break;
      }
      case -609429270: {
        if(tag.equals("layout/dialog_push_coupon_0")) {
          return R.layout.dialog_push_coupon;
        }
        break;
      }
      case -605335019: {
        if(tag.equals("layout/item_like_ad_0")) {
          return R.layout.item_like_ad;
        }
        break;
      }
      case -536088731: {
        if(tag.equals("layout/item_order_detail_track_layout_0")) {
          return R.layout.item_order_detail_track_layout;
        }
        break;
      }
      // "layout/fragment_bag_special_0" has its own case. Extending a tag changes its hash
      // completely, so prefix relations between tags play no part in this lookup.
      case -505499767: {
        if(tag.equals("layout/fragment_bag_special_0")) {
          return R.layout.fragment_bag_special;
        }
        break;
      }
      case -488969513: {
        if(tag.equals("layout/item_required_text_0")) {
          return R.layout.item_required_text;
        }
        break;
      }
      case -483047568: {
        if(tag.equals("layout/item_article_topic_0")) {
          return R.layout.item_article_topic;
        }
        break;
      }
      // The fragment_bag tag resolves to R.layout.fragment_bag, which getDataBinder binds with
      // Bag. The tag text keeps the layout name even though the binding class does not.
      case -457606001: {
        if(tag.equals("layout/fragment_bag_0")) {
          return R.layout.fragment_bag;
        }
        break;
      }
      case -449829929: {
        if(tag.equals("layout/activity_order_details_0")) {
          return R.layout.activity_order_details;
        }
        break;
      }
      case -430334948: {
        if(tag.equals("layout/item_review_real_show_layout_0")) {
          return R.layout.item_review_real_show_layout;
        }
        break;
      }
      case -415457197: {
        if(tag.equals("layout/layout_test_0")) {
          return R.layout.layout_test;
        }
        break;
      }
      case -388728406: {
        if(tag.equals("layout/item_tag_text_0")) {
          return R.layout.item_tag_text;
        }
        break;
      }
      case -385981234: {
        if(tag.equals("layout/activity_mycoupon_0")) {
          return R.layout.activity_mycoupon;
        }
        break;
      }
      case -382447799: {
        if(tag.equals("layout/item_flash_sale_colect_0")) {
          return R.layout.item_flash_sale_colect;
        }
        break;
      }
      case -366975801: {
        if(tag.equals("layout/include_bag_listview_0")) {
          return R.layout.include_bag_listview;
        }
        break;
      }
      case -338406433: {
        if(tag.equals("layout/activity_tab_main_0")) {
          return R.layout.activity_tab_main;
        }
        break;
      }
      case -270085539: {
        if(tag.equals("layout/activity_coupon_list_0")) {
          return R.layout.activity_coupon_list;
        }
        break;
      }
      case -214729018: {
        if(tag.equals("layout/item_list_product_0")) {
          return R.layout.item_list_product;
        }
        break;
      }
      case -162894061: {
        if(tag.equals("layout/item_category_right_0")) {
          return R.layout.item_category_right;
        }
        break;
      }
      case -159871495: {
        if(tag.equals("layout/fragment_only_recycler_0")) {
          return R.layout.fragment_only_recycler;
        }
        break;
      }
      case -158826861: {
        if(tag.equals("layout/fragment_video_play_0")) {
          return R.layout.fragment_video_play;
        }
        break;
      }
      case -130872384: {
        if(tag.equals("layout/item_tag_image_0")) {
          return R.layout.item_tag_image;
        }
        break;
      }
      case -117850413: {
        if(tag.equals("layout/dialog_invite_friend_0")) {
          return R.layout.dialog_invite_friend;
        }
        break;
      }
      case -104782447: {
        if(tag.equals("layout/item_coupon_list_product_0")) {
          return R.layout.item_coupon_list_product;
        }
        break;
      }
      case -93609613: {
        if(tag.equals("layout/include_invite_guide_0")) {
          return R.layout.include_invite_guide;
        }
        break;
      }
      case -77513060: {
        if(tag.equals("layout/item_bag_price_0")) {
          return R.layout.item_bag_price;
        }
        break;
      }
      case -76218340: {
        if(tag.equals("layout/fragment_video_show_0")) {
          return R.layout.fragment_video_show;
        }
        break;
      }
      // First non-negative constant. All earlier constants are negative because String.hashCode
      // wraps past the int range for these longer strings.
      case 2010694: {
        if(tag.equals("layout/item_address_place_0")) {
          return R.layout.item_address_place;
        }
        break;
      }
      case 7389557: {
        if(tag.equals("layout/activity_myreviews_0")) {
          return R.layout.activity_myreviews;
        }
        break;
      }
      case 44956678: {
        if(tag.equals("layout/include_bag_nologin_0")) {
          return R.layout.include_bag_nologin;
        }
        break;
      }
      case 96149917: {
        if(tag.equals("layout/activity_product_detail_0")) {
          return R.layout.activity_product_detail;
        }
        break;
      }
      case 183476665: {
        if(tag.equals("layout/item_video_show_0")) {
          return R.layout.item_video_show;
        }
        break;
      }
      case 273196108: {
        if(tag.equals("layout/item_order_product_img_0")) {
          return R.layout.item_order_product_img;
        }
        break;
      }
      case 294678984: {
        if(tag.equals("layout/item_order_product_0")) {
          return R.layout.item_order_product;
        }
        break;
      }
      case 307113717: {
        if(tag.equals("layout/activity_forced_update_0")) {
          return R.layout.activity_forced_update;
        }
        break;
      }
      case 346294564: {
        if(tag.equals("layout/item_order_track_0")) {
          return R.layout.item_order_track;
        }
        break;
      }
      case 374053406: {
        if(tag.equals("layout/empty_grid_product_0")) {
          return R.layout.empty_grid_product;
        }
        break;
      }
      case 447303905: {
        if(tag.equals("layout/activity_orders_0")) {
          return R.layout.activity_orders;
        }
        break;
      }
      // "layout/item_home_product_0" resolves to item_home_product, bound in getDataBinder by
      // HomeGriditem.
      case 457057735: {
        if(tag.equals("layout/item_home_product_0")) {
          return R.layout.item_home_product;
        }
        break;
      }
      case 463432784: {
        if(tag.equals("layout/activity_invaild_coupon_0")) {
          return R.layout.activity_invaild_coupon;
        }
        break;
      }
      case 469806171: {
        if(tag.equals("layout/gategory_reult_0")) {
          return R.layout.gategory_reult;
        }
        break;
      }
      case 512022299: {
        if(tag.equals("layout/item_pre_sale_0")) {
          return R.layout.item_pre_sale;
        }
        break;
      }
      case 544992559: {
        if(tag.equals("layout/item_gallery_layout_0")) {
          return R.layout.item_gallery_layout;
        }
        break;
      }
      case 556631124: {
        if(tag.equals("layout/layout_baseviewmodel_0")) {
          return R.layout.layout_baseviewmodel;
        }
        break;
      }
      case 563027052: {
        if(tag.equals("layout/fragment_recycler_view_0")) {
          return R.layout.fragment_recycler_view;
        }
        break;
      }
      // required_pictures and required_text (further down) resolve to layouts bound by colorGrid
      // and requiredText in getDataBinder.
      case 568292321: {
        if(tag.equals("layout/required_pictures_0")) {
          return R.layout.required_pictures;
        }
        break;
      }
      case 589987424: {
        if(tag.equals("layout/activity_new_in_0")) {
          return R.layout.activity_new_in;
        }
        break;
      }
      case 603413949: {
        if(tag.equals("layout/activity_size_0")) {
          return R.layout.activity_size;
        }
        break;
      }
      case 628154894: {
        if(tag.equals("layout/activity_test_0")) {
          return R.layout.activity_test;
        }
        break;
      }
      case 636548379: {
        if(tag.equals("layout/item_article_topic_layout_0")) {
          return R.layout.item_article_topic_layout;
        }
        break;
      }
      case 680054096: {
        if(tag.equals("layout/activity_email_manager_0")) {
          return R.layout.activity_email_manager;
        }
        break;
      }
      case 697109804: {
        if(tag.equals("layout/activity_web_view_0")) {
          return R.layout.activity_web_view;
        }
        break;
      }
      case 716011269: {
        if(tag.equals("layout/item_video_0")) {
          return R.layout.item_video;
        }
        break;
      }
      case 723431964: {
        if(tag.equals("layout/activity_credit_card_0")) {
          return R.layout.activity_credit_card;
        }
        break;
      }
      case 765499753: {
        if(tag.equals("layout/activity_listpage_0")) {
          return R.layout.activity_listpage;
        }
        break;
      }
      case 804451037: {
        if(tag.equals("layout/item_orders_0")) {
          return R.layout.item_orders;
        }
        break;
      }
      // This constant and the one in the next case differ by only 64003, yet they are separate
      // labels. Closeness of hashes does not matter, only exact equality with the tag's hashCode
      // followed by the equals check.
      case 809516887: {
        if(tag.equals("layout/include_varied_recyclerview_0")) {
          return R.layout.include_varied_recyclerview;
        }
        break;
      }
      case 809580890: {
        if(tag.equals("layout/activity_invite_friend_0")) {
          return R.layout.activity_invite_friend;
        }
        break;
      }
      case 823806509: {
        if(tag.equals("layout/activity_order_track_bak_0")) {
          return R.layout.activity_order_track_bak;
        }
        break;
      }
      case 871667762: {
        if(tag.equals("layout/item_product_layout_0")) {
          return R.layout.item_product_layout;
        }
        break;
      }
      case 891012127: {
        if(tag.equals("layout/activity_pre_sale_0")) {
          return R.layout.activity_pre_sale;
        }
        break;
      }
      case 954016407: {
        if(tag.equals("layout/item_product_dialog_active_0")) {
          return R.layout.item_product_dialog_active;
        }
        break;
      }
      case 1013155037: {
        if(tag.equals("layout/item_review_comfort_0")) {
          return R.layout.item_review_comfort;
        }
        break;
      }
      case 1033803062: {
        if(tag.equals("layout/item_recommend_product_0")) {
          return R.layout.item_recommend_product;
        }
        break;
      }
      case 1088725637: {
        if(tag.equals("layout/include_bag_special_empty_0")) {
          return R.layout.include_bag_special_empty;
        }
        break;
      }
      case 1098527206: {
        if(tag.equals("layout/header_product_review_0")) {
          return R.layout.header_product_review;
        }
        break;
      }
      case 1115149817: {
        if(tag.equals("layout/activity_search_history_0")) {
          return R.layout.activity_search_history;
        }
        break;
      }
      case 1124609369: {
        if(tag.equals("layout/required_text_0")) {
          return R.layout.required_text;
        }
        break;
      }
      case 1162150844: {
        if(tag.equals("layout/activity_security_0")) {
          return R.layout.activity_security;
        }
        break;
      }
      // "layout/item_bag_0" resolves to item_bag, which getDataBinder binds with ItemBag. It is
      // unrelated to the fragment_bag case despite the shared word.
      case 1188741522: {
        if(tag.equals("layout/item_bag_0")) {
          return R.layout.item_bag;
        }
        break;
      }
      case 1200766545: {
        if(tag.equals("layout/activity_video_detail_0")) {
          return R.layout.activity_video_detail;
        }
        break;
      }
      case 1241020175: {
        if(tag.equals("layout/activity_connect_us_0")) {
          return R.layout.activity_connect_us;
        }
        break;
      }
      case 1251498103: {
        if(tag.equals("layout/footer_view_all_0")) {
          return R.layout.footer_view_all;
        }
        break;
      }
      case 1252359134: {
        if(tag.equals("layout/fragment_coupon_list_0")) {
          return R.layout.fragment_coupon_list;
        }
        break;
      }
      case 1315169270: {
        if(tag.equals("layout/fragment_category_right_0")) {
          return R.layout.fragment_category_right;
        }
        break;
      }
      case 1473450707: {
        if(tag.equals("layout/item_invaild_text_0")) {
          return R.layout.item_invaild_text;
        }
        break;
      }
      case 1475259147: {
        if(tag.equals("layout/item_edit_bag_0")) {
          return R.layout.item_edit_bag;
        }
        break;
      }
      case 1485857198: {
        if(tag.equals("layout/item_product_detail_active_0")) {
          return R.layout.item_product_detail_active;
        }
        break;
      }
      case 1515438743: {
        if(tag.equals("layout/dialog_invite_friend_success_0")) {
          return R.layout.dialog_invite_friend_success;
        }
        break;
      }
      case 1519139158: {
        if(tag.equals("layout/item_required_picture_0")) {
          return R.layout.item_required_picture;
        }
        break;
      }
      case 1526338462: {
        if(tag.equals("layout/fragment_modelinfo_0")) {
          return R.layout.fragment_modelinfo;
        }
        break;
      }
      case 1568174739: {
        if(tag.equals("layout/include_paystatus_paymentfailed_0")) {
          return R.layout.include_paystatus_paymentfailed;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return R.layout.activity_splash;
        }
        break;
      }
      case 1635523037: {
        if(tag.equals("layout/header_invite_friends_0")) {
          return R.layout.header_invite_friends;
        }
        break;
      }
      case 1656565332: {
        if(tag.equals("layout/fragment_eric_center_0")) {
          return R.layout.fragment_eric_center;
        }
        break;
      }
      case 1731782621: {
        if(tag.equals("layout/activity_payment_setting_0")) {
          return R.layout.activity_payment_setting;
        }
        break;
      }
      // layout_card_back and layout_card_front (further down) resolve to two distinct layout ids
      // with separate binding classes.
      case 1735692375: {
        if(tag.equals("layout/layout_card_back_0")) {
          return R.layout.layout_card_back;
        }
        break;
      }
      case 1737603838: {
        if(tag.equals("layout/fragment_showlarger_image_dialog_0")) {
          return R.layout.fragment_showlarger_image_dialog;
        }
        break;
      }
      case 1752927361: {
        if(tag.equals("layout/dialog_register_coupon_0")) {
          return R.layout.dialog_register_coupon;
        }
        break;
      }
      case 1770047317: {
        if(tag.equals("layout/activity_custom_size_0")) {
          return R.layout.activity_custom_size;
        }
        break;
      }
      case 1794617061: {
        if(tag.equals("layout/activity_pay_status_0")) {
          return R.layout.activity_pay_status;
        }
        break;
      }
      case 1826931318: {
        if(tag.equals("layout/fragment_topic_0")) {
          return R.layout.fragment_topic;
        }
        break;
      }
      case 1924330311: {
        if(tag.equals("layout/item_invited_user_0")) {
          return R.layout.item_invited_user;
        }
        break;
      }
      case 1932081294: {
        if(tag.equals("layout/item_category_ad_0")) {
          return R.layout.item_category_ad;
        }
        break;
      }
      case 1932964424: {
        if(tag.equals("layout/activity_product_terminal_0")) {
          return R.layout.activity_product_terminal;
        }
        break;
      }
      case 1997057359: {
        if(tag.equals("layout/activity_auto_complete_0")) {
          return R.layout.activity_auto_complete;
        }
        break;
      }
      case 2019792379: {
        if(tag.equals("layout/layout_card_front_0")) {
          return R.layout.layout_card_front;
        }
        break;
      }
      case 2025202241: {
        if(tag.equals("layout/item_not_avaliable_0")) {
          return R.layout.item_not_avaliable;
        }
        break;
      }
      case 2050531306: {
        if(tag.equals("layout/item_order_detail_track_img_0")) {
          return R.layout.item_order_detail_track_img;
        }
        break;
      }
      case 2077773212: {
        if(tag.equals("layout/header_gallery_detail_0")) {
          return R.layout.header_gallery_detail;
        }
        break;
      }
      // Last case. An unmatched tag leaves the switch and reaches the return below.
      case 2104015627: {
        if(tag.equals("layout/item_connect_us_0")) {
          return R.layout.item_connect_us;
        }
        break;
      }
    }
    // Returned both when no case constant equals the hash and when a matching case's equals fails,
    // so callers cannot tell those apart. A null tag gets this same 0 from the early return.
    return 0;
  }
  /**
   * Uses the numeric id directly as an index into InnerBrLookup.sKeys, so id 0 gives "_all", 1
   * gives "ActiveBean" and 2 gives "AdInfo". An id that is negative, or at least the array length,
   * returns null instead of throwing ArrayIndexOutOfBoundsException. No instance state is read;
   * only the static array is.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked before indexing. Id -1 fails the first test and an id equal to
    // sKeys.length fails the second, and each returns null. Because || stops at the first true
    // test, a negative id never reaches the length check.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // A valid index returns the stored string. The result depends only on position, so the order
    // of entries in sKeys alone ties each id to its name.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Keeping the array in a nested static class means it is built when InnerBrLookup is first
   * initialized. Under Java's class-initialization rules that happens on the first access to
   * sKeys, inside convertBrIdToString, not when DataBinderMapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Positions define the id-to-name mapping. Index 0 is "_all", and from index 1 the names are
     * in ascending code-point order, with uppercase initials before lowercase. Names differing
     * only in case, such as "InToOrderTime" and "inToOrderTime", take separate indexes. Inserting
     * or removing an entry shifts the name returned for every later index, so the array must stay
     * aligned with whatever numbering supplies the ids.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"ActiveBean"
      ,"AdInfo"
      ,"ArticleTopicBean"
      ,"CheckEmailAddressResultModel"
      ,"ChildBean"
      ,"ColorDetailsModel"
      ,"ColorDetailsViewModel"
      ,"CouponBean"
      ,"CreditCardViewModel"
      ,"GalerryInfoModel"
      ,"HomeViewModel"
      ,"InToOrderTime"
      ,"LikeViewModel"
      ,"MeViewModel"
      ,"MongoDBSpuListModel"
      ,"MongoModel"
      ,"OrderDetailModel"
      ,"OrderTrackDetailBean"
      ,"OrderTrackPackModel"
      ,"PayStatusViewModel"
      ,"ProductColorDetailsModel"
      ,"ProductReviewModel"
      ,"Required"
      ,"RequiredValue"
      ,"ReviewItem"
      ,"TopicCouponListBean"
      ,"UserCenterOrderMasterDetailModel"
      ,"UserReviewResultModel"
      ,"VideoBean"
      ,"VideoDetailBean"
      ,"adapter"
      ,"adapterClassName"
      ,"articleTopic"
      ,"articleTopicList"
      ,"awaitingCount"
      ,"bagCount"
      ,"bagViewModel"
      ,"bannerAdList"
      ,"cardDrawable"
      ,"cardHolderName"
      ,"cardNumber"
      ,"cardNumber1"
      ,"cardNumber2"
      ,"cardNumber3"
      ,"cardNumber4"
      ,"cardNumber5"
      ,"cardNumbers"
      ,"checked"
      ,"creditCardType"
      ,"currentImage"
      ,"current_color"
      ,"cvc"
      ,"desc"
      ,"detailmodel"
      ,"detailtitle"
      ,"disable"
      ,"discountMark"
      ,"drawable"
      ,"edit"
      ,"emptyTips"
      ,"expiryMonthYear"
      ,"favorite"
      ,"flashProductModel"
      ,"frag"
      ,"fragbagSpecial"
      ,"gallbean"
      ,"galleryBean"
      ,"galleryList"
      ,"imageId"
      ,"imageUrl"
      ,"imageViewModel"
      ,"imageViewModer"
      ,"inToOrderTime"
      ,"innerModel"
      ,"invitedUser"
      ,"isFavorite"
      ,"isValidSku"
      ,"isVisible"
      ,"isbackground"
      ,"isonClickAddToBag"
      ,"lastPrice"
      ,"listProductModel"
      ,"mPaymentID"
      ,"marketPrice"
      ,"materials"
      ,"middleAdList"
      ,"model"
      ,"mote"
      ,"orderDetailProductTotalCount"
      ,"orderState"
      ,"orderStateOperation"
      ,"orderStateShowStr"
      ,"orderTrackPackModelList"
      ,"priceBean"
      ,"priceSKU"
      ,"productListBean"
      ,"productSingleImgReviewsListModel"
      ,"productTerminalViewModel"
      ,"promotionPrice"
      ,"properties"
      ,"sKUColor"
      ,"sKUSize"
      ,"select"
      ,"selectRequiredText"
      ,"sellPriceApp"
      ,"shopCartInnerProductModelListSize"
      ,"shopCartResultModel"
      ,"shopviewModel"
      ,"specialbagViewModel"
      ,"spuPrice"
      ,"status"
      ,"tagList"
      ,"text"
      ,"topicBean"
      ,"topicModel"
      ,"user"
      ,"viewModel"
      ,"visiblePay"
    };
  }
}

/*
 * Binds a payment view model to a QR payment screen. The screen shows shop name and id, an
 * editable amount with a currency suffix, three payment-type buttons, a channel icon, a QR card
 * and image, and a logo and banner loaded from two string properties. Every setter and every
 * observable-field callback ORs a bit into dirtyFlags and asks for a rebind. executeBindings
 * snapshots and clears those bits, re-registers the presenter's fields so onFieldChange can map
 * later changes back to bits, and rewrites only the views whose mask overlaps the snapshot. Typed
 * amounts flow back through an inverse binding listener, and clicks go through two reusable
 * listener objects.
 */
package sdei.merchant.xCash.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.home.present.PaymentViewModel;
import sdei.merchant.xCash.utilsG.image.ImageLoader;
import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;

public class QrPaymentBinding extends ContactFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout cardLayout;
    @NonNull
    private final LinearLayout paymentLayout;
    @NonNull
    private final ImageView logoImage;
    @NonNull
    private final CustomTextView typeLabel;
    @NonNull
    private final ImageView bannerImage;
    @NonNull
    private final CustomTextView headlineText;
    @NonNull
    private final CustomTextView subtitleText2;
    @NonNull
    private final ImageView channelIcon;
    @NonNull
    private final CustomTextView amountLabel;
    @NonNull
    private final CustomTextView currencyText;
    @NonNull
    private final FrameLayout amountContainer;
    @NonNull
    private final CustomButton generateQrButton;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final ImageView statusIcon;
    /**
     * Click adapters are created on the first pass that has a presenter and reused on later
     * passes.
     */
    private ChangeAmountClickListener changeAmountListener;
    private PaymentClickListener paymentListener;
    /**
     * Attached as the input field's text watcher only during a full invalidation pass.
     */
    private InverseBindingListener amountTextListener;
    /**
     * Pending-change bits: 0x1 shop name, 0x2 toggle flag, 0x4 payment type, 0x8 shop id, 0x10
     * amount, 0x20 QR result, 0x40 toolbar, 0x80 the string read as the logo URL, 0x100 presenter,
     * 0x200 the string read as the banner URL, 0x400 full invalidation. Every read and write
     * happens inside synchronized(this).
     */
    private long dirtyFlags;

    static {
        // There are 20 binding slots. The toolbar layout is included under the root view (slot 0),
        // and its binding lands in slot 19, which the constructor hands to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"layout_toolbarwith_xcash_dark"}, new int[]{19}, new int[]{R.layout.layout_toolbarwith_xcash_dark});
        // No view is bound by id alone, so no extra slots are reserved.
        sViewsWithIds = null;
    }

    public QrPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view tree and fills a 20-element array indexed by layout
        // slot; the private constructor then casts each slot to its view type.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private QrPaymentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Seven observable slots are reserved, matching the local field ids 0 to 6 used by
        // updateRegistration and onFieldChange. The edit text in slot 6 and the toolbar binding in
        // slot 19 go to the superclass with three text views.
        super(bindingComponent, view, 7,
                (CustomTextView) bindings[17], (CustomEditText) bindings[6],
                (ToolbarXcashDarkBinding) bindings[19], (CustomTextView) bindings[18],
                (CustomTextView) bindings[16]);
        // Two-way binding: pushes the typed amount back into the view model
        amountTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the current text of the amount field and stores it in the presenter's
                // amount ObservableField only when both the presenter and that field exist;
                // otherwise the edit is dropped. Setting the field marks bit 0x10, and the rebind
                // that follows writes the same text back, which TextViewBindingAdapter.setText
                // skips when the contents are unchanged.
                String amt = TextViewBindingAdapter.getTextString(inputField);
                PaymentViewModel presenter = QrPaymentBinding.this.presenter;
                if ((presenter != null ? true : false)) {
                    ObservableField<String> amount = presenter.getAmount();
                    if ((amount == null ? 0 : 1) != 0) {
                        amount.set(amt);
                    }
                }
            }
        };
        // This is a temporary all-ones value; invalidateAll at the end of the constructor replaces
        // it with the single bit 0x400.
        dirtyFlags = -1L;

        // Clears the tags that mapBindings used to locate each view, for inherited and local views
        // alike.
        titleText.setTag(null);
        inputField.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        cardLayout = (LinearLayout) bindings[1];
        cardLayout.setTag(null);
        paymentLayout = (LinearLayout) bindings[10];
        paymentLayout.setTag(null);
        logoImage = (ImageView) bindings[11];
        logoImage.setTag(null);
        typeLabel = (CustomTextView) bindings[12];
        typeLabel.setTag(null);
        bannerImage = (ImageView) bindings[13];
        bannerImage.setTag(null);
        headlineText = (CustomTextView) bindings[14];
        headlineText.setTag(null);
        subtitleText2 = (CustomTextView) bindings[15];
        subtitleText2.setTag(null);
        channelIcon = (ImageView) bindings[2];
        channelIcon.setTag(null);
        amountLabel = (CustomTextView) bindings[3];
        amountLabel.setTag(null);
        currencyText = (CustomTextView) bindings[4];
        currencyText.setTag(null);
        amountContainer = (FrameLayout) bindings[5];
        amountContainer.setTag(null);
        generateQrButton = (CustomButton) bindings[7];
        generateQrButton.setTag(null);
        cardView = (CardView) bindings[8];
        cardView.setTag(null);
        statusIcon = (ImageView) bindings[9];
        statusIcon.setTag(null);
        subtitleText.setTag(null);
        actionText.setTag(null);
        // Marks the root view with this binding; invalidateAll then schedules the first full pass.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Reached through local field 1, the toggle flag. Like its siblings, it sets its bit only for
     * fieldId 0, which an ObservableField reports when its value is set, and returns whether a
     * rebind is needed.
     */
    private boolean onEnabledChanged(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through local field 6, the included toolbar. Bit 0x40 is in no executeBindings mask,
     * so it only keeps hasPendingBindings true until the next pass.
     */
    private boolean onToolbarChanged(ToolbarXcashDarkBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through local field 4, which executeBindings registers for the amount field; bit
     * 0x10 refreshes the amount input and the currency text.
     */
    private boolean onSecondaryTextChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 holds the shop id field; bit 0x8 refreshes the second subtitle text.
     */
    private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 holds the payment type; bit 0x4 recomputes the backgrounds, the two layouts,
     * the channel icon and the type label.
     */
    private boolean onCountChanged(ObservableField<Integer> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 holds the shop name field; bit 0x1 refreshes the headline text.
     */
    private boolean onAmountChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 holds the QR result; bit 0x20 refreshes the QR card visibility, the status
     * image and the type label.
     */
    private boolean onLabelChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the value in the title field, which executeBindings reads as the logo URL under bit
     * 0x80. It then notifies property observers and requests a rebind.
     */
    @Override
    public void setHint(@Nullable String hint) {
        this.title = hint;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Bit 0x100 is part of every presenter-dependent mask, so the next pass re-reads and
     * re-registers all of the presenter's fields and rebinds the click listeners. A null presenter
     * unregisters the fields and removes the listeners.
     */
    @Override
    public void setPresenter(@Nullable PaymentViewModel paymentViewModel) {
        this.presenter = paymentViewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Maps the local field id given to updateRegistration to the handler that sets its dirty bit;
     * any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAmountChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onCountChanged((ObservableField<Integer>) object, fieldId);
            case 3:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onSecondaryTextChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onLabelChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onToolbarChanged((ToolbarXcashDarkBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String amount) {
        this.hint = amount;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long curDirty;
        synchronized (this) {
            curDirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        String logoUrl = title;
        PaymentViewModel paymentViewModel = presenter;
        String bannerUrl = hint;
        boolean inputEnabled;
        Drawable actionTextBackground;
        Drawable channelIconDrawable;
        String currencyTextValue;
        String shopName;
        String qrUrl;
        int amountVisibility;
        int cardVisibility;
        String shopDetails;
        int typeLabelVisibility;
        Drawable subtitleTextBackground;
        Drawable titleTextBackground;
        ChangeAmountClickListener changeAmountClick;
        PaymentClickListener paymentClick;
        int paymentLayoutVisibility;
        int cardLayoutVisibility;
        String buttonText;
        int amountContainerVisibility;
        String amountText;
        // Mask 0x53f covers the six presenter fields, the presenter itself and full invalidation.
        // When none of these is set, the else branch gives every derived value a default that no
        // later write uses.
        if ((curDirty & 0x53fL) != 0L) {
            if ((curDirty & 0x501L) != 0L) {
                ObservableField<String> shopNameField;
                if (paymentViewModel != null) {
                    shopNameField = paymentViewModel.getShopName();
                } else {
                    shopNameField = null;
                }
                // Registering under local id 0 subscribes to this field and drops the subscription
                // to any field registered there before; passing null only unregisters.
                updateRegistration(0, shopNameField);
                if (shopNameField != null) {
                    shopName = shopNameField.get();
                } else {
                    shopName = null;
                }
            } else {
                shopName = null;
            }
            long toggleDirty = curDirty & 0x502L;
            if (toggleDirty != 0L) {
                ObservableField<Boolean> toggleField;
                if (paymentViewModel != null) {
                    toggleField = paymentViewModel.getToggleFlag();
                } else {
                    toggleField = null;
                }
                updateRegistration(1, toggleField);
                // A missing field or a null value unboxes to false.
                inputEnabled = ViewDataBinding.safeUnbox(toggleField != null ? toggleField.get() : null);
                if (toggleDirty != 0L) {
                    if (inputEnabled) {
                        curDirty |= 0x400000L | 0x1000000L | 0x4000000L;
                    } else {
                        curDirty |= 0x200000L | 0x800000L | 0x2000000L;
                    }
                }
                // When the flag is true, the amount input container is shown (0, VISIBLE), the
                // amount label and currency text are removed (8, GONE) and the button reads
                // generate_qr. When it is false these swap and the button reads change_amount.
                amountContainerVisibility = inputEnabled ? 0 : 8;
                amountVisibility = inputEnabled ? 8 : 0;
                buttonText = generateQrButton.getResources()
                        .getString(inputEnabled ? R.string.generate_qr : R.string.change_amount);
            } else {
                // These defaults never reach a view, because the 0x502 write block below needs the
                // same bits this branch lacks.
                amountVisibility = 0;
                buttonText = null;
                inputEnabled = false;
                amountContainerVisibility = 0;
            }
            if ((curDirty & 0x524L) != 0L) {
                ObservableField<Integer> paymentTypeField;
                ObservableField<String> qrResultField;
                if (paymentViewModel != null) {
                    paymentTypeField = paymentViewModel.getPaymentType();
                    // The payment type and QR result are read together because the type label's
                    // visibility depends on both.
                    qrResultField = paymentViewModel.getQrResult();
                } else {
                    qrResultField = null;
                    paymentTypeField = null;
                }
                updateRegistration(2, paymentTypeField);
                updateRegistration(5, qrResultField);
                Integer paymentTypeValue = paymentTypeField != null ? paymentTypeField.get() : null;
                if (qrResultField != null) {
                    qrUrl = qrResultField.get();
                } else {
                    qrUrl = null;
                }
                // A null type unboxes to 0, which matches none of types 1, 2 or 3, so all three
                // views keep their unselected look.
                int paymentType = ViewDataBinding.safeUnbox(paymentTypeValue);
                boolean qrEmpty;
                // A null QR URL counts as not empty, so the card and type label stay visible; only
                // an empty string hides them.
                if (qrUrl != null) {
                    qrEmpty = qrUrl.isEmpty();
                } else {
                    qrEmpty = false;
                }
                if ((curDirty & 0x520L) != 0L) {
                    curDirty |= qrEmpty ? 0x100000000L : 0x80000000L;
                }
                long typeDirty = curDirty & 0x504L;
                if (typeDirty != 0L) {
                    // For types 1, 2 and 3, titleText, subtitleText and actionText respectively
                    // get the white card background, and the others get the default selector. Type
                    // 3 hides the card layout and shows the payment layout, and any other type
                    // does the reverse. Type 1 picks the first channel icon drawable and any other
                    // type picks the second.
                    boolean typeTwo = paymentType == 2;
                    boolean typeThree = paymentType == 3;
                    boolean typeOne = paymentType == 1;
                    if (typeDirty != 0L) {
                        curDirty |= typeTwo ? 0x40000000L : 0x20000000L;
                    }
                    if ((curDirty & 0x504L) != 0L) {
                        if (typeThree) {
                            curDirty |= 0x4000L | 0x10000L | 0x10000000L;
                        } else {
                            curDirty |= 0x2000L | 0x8000L | 0x8000000L;
                        }
                    }
                    if ((curDirty & 0x504L) != 0L) {
                        if (typeOne) {
                            curDirty |= 0x1000L | 0x40000L;
                        } else {
                            curDirty |= 0x800L | 0x20000L;
                        }
                    }
                    subtitleTextBackground = typeTwo
                            ? ViewDataBinding.getDrawableFromResource(subtitleText, R.drawable.white_cardview_back)
                            : ViewDataBinding.getDrawableFromResource(subtitleText, R.drawable.default_btn_selector);
                    actionTextBackground = ViewDataBinding.getDrawableFromResource(actionText,
                            !typeThree ? R.drawable.default_btn_selector : R.drawable.white_cardview_back);
                    cardLayoutVisibility = typeThree ? 8 : 0;
                    if (typeThree) {
                        paymentLayoutVisibility = 0;
                    } else {
                        paymentLayoutVisibility = 8;
                    }
                    channelIconDrawable = ViewDataBinding.getDrawableFromResource(channelIcon,
                            typeOne ? R.drawable.ic_alipay : R.drawable.ic_wechat);
                    if (typeOne) {
                        titleTextBackground = ViewDataBinding.getDrawableFromResource(titleText, R.drawable.white_cardview_back);
                    } else {
                        titleTextBackground = ViewDataBinding.getDrawableFromResource(titleText, R.drawable.default_btn_selector);
                    }
                } else {
                    // These defaults apply when only the QR result changed; the 0x504 writes below
                    // skip them.
                    subtitleTextBackground = null;
                    actionTextBackground = null;
                    paymentLayoutVisibility = 0;
                    channelIconDrawable = null;
                    cardLayoutVisibility = 0;
                    titleTextBackground = null;
                }
                // Both operands are already computed, so the non-short-circuit & is harmless. For
                // example, QR "" with type 1 makes the type label INVISIBLE (4), so it keeps its
                // space, while the same empty QR with type 3 leaves the label visible.
                boolean hideTypeLabel = qrEmpty & paymentType != 3;
                if ((curDirty & 0x524L) != 0L) {
                    curDirty |= hideTypeLabel ? 0x100000L : 0x80000L;
                }
                if (hideTypeLabel) {
                    typeLabelVisibility = 4;
                } else {
                    typeLabelVisibility = 0;
                }
                // An empty QR URL makes the card INVISIBLE (4) rather than GONE, so the layout
                // keeps its space.
                if ((curDirty & 0x520L) != 0L) {
                    if (qrEmpty) {
                        cardVisibility = 4;
                    } else {
                        cardVisibility = 0;
                    }
                } else {
                    cardVisibility = 0;
                }
            } else {
                // These defaults apply when neither the payment type nor the QR result is pending;
                // every block that uses them needs one of those bits.
                typeLabelVisibility = 0;
                subtitleTextBackground = null;
                qrUrl = null;
                channelIconDrawable = null;
                actionTextBackground = null;
                paymentLayoutVisibility = 0;
                cardVisibility = 0;
                cardLayoutVisibility = 0;
                titleTextBackground = null;
            }
            if ((curDirty & 0x508L) != 0L) {
                ObservableField<String> shopDetailsField;
                if (paymentViewModel != null) {
                    shopDetailsField = paymentViewModel.getShopId();
                } else {
                    shopDetailsField = null;
                }
                updateRegistration(3, shopDetailsField);
                if (shopDetailsField != null) {
                    shopDetails = shopDetailsField.get();
                } else {
                    shopDetails = null;
                }
            } else {
                shopDetails = null;
            }
            if ((curDirty & 0x510L) != 0L) {
                ObservableField<String> amountField;
                if (paymentViewModel != null) {
                    amountField = paymentViewModel.getAmount();
                } else {
                    amountField = null;
                }
                updateRegistration(4, amountField);
                if (amountField != null) {
                    amountText = amountField.get();
                } else {
                    amountText = null;
                }
                // Builds the currency line from the amount, a space and the thb string resource;
                // an amount of "150" gives "150 " followed by that resource text.
                String amountWithSpace = amountText + " ";
                currencyTextValue = amountWithSpace + currencyText.getResources().getString(R.string.thb);
            } else {
                currencyTextValue = null;
                amountText = null;
            }
            // With no presenter, or when neither 0x100 nor 0x400 is set, both click values are
            // null. The write below then removes the views' click listeners, but only when those
            // bits are set.
            if ((curDirty & 0x500L) != 0L && paymentViewModel != null) {
                ChangeAmountClickListener changeListener = changeAmountListener;
                if (changeListener == null) {
                    changeListener = new ChangeAmountClickListener();
                    changeAmountListener = changeListener;
                }
                changeAmountClick = changeListener.bind(paymentViewModel);
                PaymentClickListener typeListener = paymentListener;
                if (typeListener == null) {
                    typeListener = new PaymentClickListener();
                    paymentListener = typeListener;
                }
                paymentClick = typeListener.withPresenter(paymentViewModel);
            } else {
                paymentClick = null;
                changeAmountClick = null;
            }
        } else {
            amountText = null;
            titleTextBackground = null;
            cardLayoutVisibility = 0;
            paymentLayoutVisibility = 0;
            buttonText = null;
            subtitleTextBackground = null;
            paymentClick = null;
            changeAmountClick = null;
            channelIconDrawable = null;
            actionTextBackground = null;
            amountVisibility = 0;
            amountContainerVisibility = 0;
            inputEnabled = false;
            currencyTextValue = null;
            typeLabelVisibility = 0;
            shopName = null;
            shopDetails = null;
            cardVisibility = 0;
            qrUrl = null;
        }
        // Each write block runs only when its mask overlaps the snapshot. Every mask contains
        // 0x400, so a full invalidation rewrites them all.
        if ((curDirty & 0x504L) != 0L) {
            ViewBindingAdapter.setBackground(titleText, titleTextBackground);
            cardLayout.setVisibility(cardLayoutVisibility);
            paymentLayout.setVisibility(paymentLayoutVisibility);
            ImageViewBindingAdapter.setImageDrawable(channelIcon, channelIconDrawable);
            ViewBindingAdapter.setBackground(subtitleText, subtitleTextBackground);
            ViewBindingAdapter.setBackground(actionText, actionTextBackground);
        }
        if ((curDirty & 0x500L) != 0L) {
            // The three payment-type views all report to onTypeSelected, while the generate button
            // reports to onToggleClick.
            titleText.setOnClickListener(paymentClick);
            generateQrButton.setOnClickListener(changeAmountClick);
            subtitleText.setOnClickListener(paymentClick);
            actionText.setOnClickListener(paymentClick);
        }
        if ((curDirty & 0x502L) != 0L) {
            inputField.setEnabled(inputEnabled);
            amountLabel.setVisibility(amountVisibility);
            currencyText.setVisibility(amountVisibility);
            amountContainer.setVisibility(amountContainerVisibility);
            TextViewBindingAdapter.setText(generateQrButton, buttonText);
        }
        if ((curDirty & 0x510L) != 0L) {
            TextViewBindingAdapter.setText(inputField, amountText);
            TextViewBindingAdapter.setText(currencyText, currencyTextValue);
        }
        // The inverse listener looks up the presenter at the moment the text changes rather than
        // capturing it, so it needs attaching only on a full invalidation.
        if ((curDirty & 0x400L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, amountTextListener);
        }
        if ((curDirty & 0x480L) != 0L) {
            // The logo follows the title property (bit 0x80), and the banner below follows the
            // hint property (bit 0x200).
            ImageLoader.loadThumbnailOrPlaceholder(logoImage, logoUrl);
        }
        if ((curDirty & 0x524L) != 0L) {
            typeLabel.setVisibility(typeLabelVisibility);
        }
        if ((curDirty & 0x600L) != 0L) {
            ImageLoader.loadSquareImage(bannerImage, bannerUrl);
        }
        if ((curDirty & 0x501L) != 0L) {
            TextViewBindingAdapter.setText(headlineText, shopName);
        }
        if ((curDirty & 0x508L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText2, shopDetails);
        }
        if ((curDirty & 0x520L) != 0L) {
            cardView.setVisibility(cardVisibility);
            ImageLoader.loadThumbnailOrPlaceholder(statusIcon, qrUrl);
        }
        // Runs the included toolbar binding's pending work as part of this same pass.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((dirtyFlags) != 0) {
                return true;
            }
        }
        if ((includedLayout.hasPendingBindings())) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Forwards clicks to the presenter's onToggleClick. bind returns null for a null presenter, so
     * its result can be set directly as a click listener; onClick expects a presenter to have been
     * bound.
     */
    public static class ChangeAmountClickListener implements View.OnClickListener {
        private PaymentViewModel presenter;

        public ChangeAmountClickListener bind(PaymentViewModel presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            presenter.onToggleClick(view);
        }
    }

    /**
     * Uses the same pattern for onTypeSelected and serves the three payment-type views.
     */
    public static class PaymentClickListener implements View.OnClickListener {
        private PaymentViewModel presenter;

        public PaymentClickListener withPresenter(PaymentViewModel presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            presenter.onTypeSelected(view);
        }
    }
}

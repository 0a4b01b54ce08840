package com.vellavik.apps.consumables.order.sender;

import android.app.Activity;

import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.order.OrderService;
import com.vellavik.apps.consumables.order.models.UserData;
import com.vellavik.apps.consumables.utils.TextUtils;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.frameworks.services.dealers.DealerLocalisation;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the sender form: fills the fields the culture's layout has from the sender data
 * used last, keeps each change, and on leaving saves the data once the name is given.
 */
class OrderSenderPresenter extends ObserveAuthStatePresenter<OrderSenderView> {

    private final OrderService mOrderService;
    private final God mGod;
    private final DealerLocalisation mDealerLocalisation;

    private final UserData mUserData;
    private List<Integer> mEditTextIds;
    private boolean mChanged;
    private boolean mFilling;

    OrderSenderPresenter(OrderService orderService,
                         AuthStateService authStateService,
                         God god,
                         Scheduler ioScheduler,
                         Scheduler mainThreadScheduler,
                         DealerLocalisation dealerLocalisation) {
        super(authStateService, ioScheduler, mainThreadScheduler);
        mOrderService = orderService;
        mGod = god;
        mDealerLocalisation = dealerLocalisation;

        UserData userData = orderService.getRecentlyUsedSenderValues();
        mUserData = userData != null ? userData : new UserData();
    }

    @Override
    protected void onAttachView(OrderSenderView view) {
        super.onAttachView(view);
        // The view answers with the ids its layout has, through setValidEditTextIds.
        view.checkValidEditTextIds(R.array.edit_order_sender_input_ids);
    }

    void setValidEditTextIds(List<Integer> editTextIds) {
        mEditTextIds = new ArrayList<>(editTextIds);
        OrderSenderView view = getViewOrThrow();
        view.setUpEditTextListener(mEditTextIds);

        // Text the form is filled with is no change of the user's.
        mFilling = true;
        for (int id : mEditTextIds) {
            if (id == R.id.state && TextUtils.isEmpty(mUserData.getCountry())) {
                view.setCountry(id, mDealerLocalisation.getLocalizedCountryId(mGod.getCulture().getCountryCode()));
            } else {
                view.updateInputText(id, getValue(id));
            }
        }
        mFilling = false;
        if (mUserData.getTitle() != null) view.setSalutation(mUserData.getTitle());
        else view.setSalutation(0);
    }

    void onSalutationSelected(String value, int position) {
        if (value == null || value.equals(mUserData.getTitle())) return;
        // The spinner's first selection of a new sender is no change of the user's.
        if (mUserData.getTitle() != null) mChanged = true;
        mUserData.setTitle(value);
    }

    void onFieldChanged(int viewId, String value) {
        if (value.equals(getValue(viewId))) return;
        setValue(viewId, value);
        if (!mFilling) mChanged = true;
    }

    void onBackPressed() {
        if (!mChanged) {
            getViewOrThrow().finishWithResult(Activity.RESULT_CANCELED);
        } else if (TextUtils.isEmpty(mUserData.getGivenname()) || TextUtils.isEmpty(mUserData.getSurname())) {
            getViewOrThrow().showSnackbar(R.string.edit_order_sender_name_missing_message);
        } else {
            mOrderService.saveRecentlyUsedSenderValues(mUserData);
            getViewOrThrow().finishWithResult(Activity.RESULT_OK);
        }
    }

    private String getValue(int viewId) {
        if (viewId == R.id.givenname) return mUserData.getGivenname();
        if (viewId == R.id.surname) return mUserData.getSurname();
        if (viewId == R.id.email) return mUserData.getEmail();
        if (viewId == R.id.phone) return mUserData.getPhone();
        if (viewId == R.id.street) return mUserData.getStreet();
        if (viewId == R.id.number) return mUserData.getHouseNumber();
        if (viewId == R.id.zip_code) return mUserData.getZip();
        if (viewId == R.id.city) return mUserData.getCity();
        if (viewId == R.id.region) return mUserData.getRegion();
        if (viewId == R.id.state) return mUserData.getCountry();
        if (viewId == R.id.customer_id) return mUserData.getCustomerNumber();
        if (viewId == R.id.commissions_id) return mUserData.getCommissionNumber();
        return null;
    }

    private void setValue(int viewId, String value) {
        if (viewId == R.id.givenname) mUserData.setGivenname(value);
        else if (viewId == R.id.surname) mUserData.setSurname(value);
        else if (viewId == R.id.email) mUserData.setEmail(value);
        else if (viewId == R.id.phone) mUserData.setPhone(value);
        else if (viewId == R.id.street) mUserData.setStreet(value);
        else if (viewId == R.id.number) mUserData.setHouseNumber(value);
        else if (viewId == R.id.zip_code) mUserData.setZip(value);
        else if (viewId == R.id.city) mUserData.setCity(value);
        else if (viewId == R.id.region) mUserData.setRegion(value);
        else if (viewId == R.id.state) mUserData.setCountry(value);
        else if (viewId == R.id.customer_id) mUserData.setCustomerNumber(value);
        else if (viewId == R.id.commissions_id) mUserData.setCommissionNumber(value);
    }
}

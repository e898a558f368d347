/*
 * Each public method checks its inputs and reports the first missing or invalid one to its screen,
 * then stops. Otherwise it shows loading, encrypts the inputs into one payload and sends it
 * through ApiCall. The reply is decrypted and parsed with Gson, and the screen hides its loading
 * and shows success or an error. Each constructor sets only its own screen, so a method must be
 * called on the presenter built for that method's view type. release clears every screen, so
 * replies that arrive afterwards are dropped.
 */
package app.billpay;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import app.base.BaseDelegate;
import app.core.MainApplication;
import app.core.SecureStrings;
import app.model.BaseResponse;
import app.model.ServiceDetail;
import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiClient;
import app.net.ApiError;
import app.net.ApiService;

import billpay.DetailsView;

import com.google.gson.Gson;

/**
 * Registers a mobile number (newuserapp); the server then sends the OTP that the next screen
 * confirms. The sign-up screens also use it to look up a consumer number (findconsapp), to confirm
 * an account with its OTP (confirmaccountapp), to have the OTP sent again (resendotpapp) and to claim
 * a consumer number registered by someone else (regcomplaintapp). Each constructor serves one view.
 */
public final class BillPayPresenter extends BaseDelegate {
    /**
     * Used only to build the API service for each request.
     */
    private final Context context;
    /**
     * Each constructor sets exactly one of these four screens from its argument; release sets all
     * of them back to null.
     */
    private RechargeView view;
    private ConsumerView consumerView;
    private DetailsView detailsView;
    private RegistrationView registrationView;

    /**
     * super(view) also hands the screen to BaseDelegate, whose onStart reports a request that
     * could not be carried out.
     */
    public BillPayPresenter(MainApplication app, Context context, RechargeView view) {
        super(view);
        this.context = context;
        this.view = view;
    }

    public BillPayPresenter(MainApplication app, Context context, ConsumerView view) {
        super(view);
        this.context = context;
        this.consumerView = view;
    }

    public BillPayPresenter(MainApplication app, Context context, DetailsView view) {
        super(view);
        this.context = context;
        this.detailsView = view;
    }

    public BillPayPresenter(MainApplication app, Context context, RegistrationView view) {
        super(view);
        this.context = context;
        this.registrationView = view;
    }

    /**
     * Sends the mobile number, user name and code, in that order, to newuserapp, with no input
     * check beforehand.
     */
    public void recharge(String mobileNo, String userName, String code) {
        view.showLoading();
        send(service().newuserapp(SecureStrings.encryptAll(mobileNo, userName, code)), new Reply() {
            @Override
            public void onSuccess(String result) {
                // The null check drops the reply when release ran while the request was in flight.
                if (view != null) {
                    view.hideLoading();
                    view.showRechargeSuccess(parse(result, BaseResponse.class));
                }
            }

            @Override
            public void onError(ApiError error) {
                if (view != null) {
                    view.hideLoading();
                    view.showRechargeError();
                }
            }
        });
    }

    /** Confirms the account of the user with the OTP the server sent. */
    public void checkStatus(String userName, String otp) {
        // An empty user id stops here, before any request is made; the OTP is not checked.
        if (TextUtils.isEmpty(userName)) {
            consumerView.showEmptyId();
            return;
        }
        consumerView.showLoading();
        send(service().confirmaccountapp(SecureStrings.encryptAll(userName, otp)), new Reply() {
            @Override
            public void onSuccess(String result) {
                if (consumerView != null) {
                    consumerView.hideLoading();
                    consumerView.showStatusSuccess();
                }
            }

            @Override
            public void onError(ApiError error) {
                if (consumerView != null) {
                    consumerView.hideLoading();
                    consumerView.showStatusError();
                }
            }
        });
    }

    /** Has the OTP sent again to the mobile number the user signed up with. */
    public void fetchBill(String userName, String mobileNo) {
        if (TextUtils.isEmpty(userName)) {
            consumerView.showEmptyId();
            return;
        }
        if (TextUtils.isEmpty(mobileNo)) {
            consumerView.showEmptyMobile();
            return;
        }
        consumerView.showLoading();
        // The payload puts the mobile number before the user name, the reverse of the parameter
        // order.
        send(service().resendotpapp(SecureStrings.encryptAll(mobileNo, userName)), new Reply() {
            @Override
            public void onSuccess(String result) {
                if (consumerView != null) {
                    consumerView.hideLoading();
                    // The decrypted reply is parsed as a BaseResponse, and only its message
                    // reaches the screen.
                    consumerView.showFetchSuccess(parse(result, BaseResponse.class).getMessage());
                }
            }

            @Override
            public void onError(ApiError error) {
                if (consumerView != null) {
                    consumerView.hideLoading();
                    consumerView.showFetchError();
                }
            }
        });
    }

    /**
     * Looks up a consumer number (or the application number of a new connection). The terms flag
     * is not a condition of the lookup.
     */
    public void fetchDetails(String mobileNo, String consumerNo, boolean termsAccepted, boolean newConnection) {
        // Only an empty consumer number is rejected. termsAccepted and newConnection are not read,
        // and mobileNo is sent even if it is empty.
        if (TextUtils.isEmpty(consumerNo)) {
            detailsView.showEmptyConsumerNo();
            return;
        }
        detailsView.showLoading();
        send(service().findconsapp(SecureStrings.encryptAll(mobileNo, consumerNo)), new Reply() {
            @Override
            public void onSuccess(String result) {
                if (detailsView != null) {
                    detailsView.hideLoading();
                    detailsView.showDetails(parse(result, ServiceDetail.class));
                }
            }

            @Override
            public void onError(ApiError error) {
                if (detailsView != null) {
                    detailsView.hideLoading();
                    detailsView.showDetailsError();
                }
            }
        });
    }

    /** Claims a consumer number that another user registered; the first invalid field is reported. */
    public void register(String consumerNo, String name, String mobileNo, String email) {
        // The checks run in this order and stop at the first failure. For example, an empty name
        // with a 9-digit mobile reports only the empty name. The mobile must be exactly 10
        // characters long; its characters are not checked.
        if (TextUtils.isEmpty(consumerNo)) {
            registrationView.showEmptyConsumerId();
        } else if (TextUtils.isEmpty(name)) {
            registrationView.showEmptyName();
        } else if (TextUtils.isEmpty(mobileNo)) {
            registrationView.showEmptyConsumerMobile();
        } else if (mobileNo.length() != 10) {
            registrationView.showInvalidMobileLength();
        } else if (TextUtils.isEmpty(email)) {
            registrationView.showEmptyEmail();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            registrationView.showInvalidEmail();
        } else {
            registrationView.showLoading();
            send(service().regcomplaintapp(SecureStrings.encryptAll(consumerNo, name, mobileNo, email)), new Reply() {
                @Override
                public void onSuccess(String result) {
                    if (registrationView != null) {
                        registrationView.hideLoading();
                        registrationView.showRegisterSuccess(parse(result, BaseResponse.class).getMessage());
                    }
                }

                @Override
                public void onError(ApiError error) {
                    if (registrationView != null) {
                        registrationView.hideLoading();
                        registrationView.showRegisterError();
                    }
                }
            });
        }
    }

    /**
     * Call this when the screen goes away. Clearing the screens turns pending replies into no-ops,
     * and detach does the same for BaseDelegate's failure path.
     */
    public void release() {
        view = null;
        consumerView = null;
        detailsView = null;
        registrationView = null;
        detach();
    }

    /**
     * A new service is built for every request.
     */
    private ApiService service() {
        return ApiClient.createService(ApiService.class, context);
    }

    private static void send(io.reactivex.Observable<String> call, Reply reply) {
        ApiCall.subscribeAndDecode(call, reply);
    }

    /**
     * Replies arrive as encrypted strings, so they are decrypted before Gson maps the JSON onto
     * the given type.
     */
    private static <T> T parse(String result, Class<T> type) {
        return new Gson().fromJson(SecureStrings.decrypt(result), type);
    }

    /** A request that could not be carried out ends like the others: progress hidden, error shown. */
    private abstract class Reply implements ApiCallback<String> {
        /**
         * The qualifier BillPayPresenter.this is needed because a plain onStart() here would call
         * this method itself again instead of BaseDelegate's.
         */
        @Override
        public void onStart() {
            BillPayPresenter.this.onStart();
        }
    }
}

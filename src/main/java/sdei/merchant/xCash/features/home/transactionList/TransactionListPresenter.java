/*
 * Drives a paged, filterable transaction list: it keeps start and end calendars and builds one
 * reusable TransactionHistoryInput request. Depending on the view's transaction type, it queries
 * the transaction, invoice or withdrawal history endpoint and hands the results back to the view.
 * One page counter tracks paging: loadTransactions, search, bindSearch and both date pickers reset
 * it to 1, loadMore increments it, and fillRequest copies it into the request before each call.
 * Two date-picker dialogs edit the range, and a debounced text stream from the search field
 * triggers new fetches.
 */
package sdei.merchant.xCash.features.home.transactionList;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.ObservableField;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.history.HistoryListingModel;
import sdei.merchant.xCash.utilsG.DateFormatter;
import sdei.merchant.xCash.utilsG.DialogHelper;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.TransactionListModel;
import sdei.merchant.xCash.web.model.TransactionWithCountModel;
import sdei.merchant.xCash.widgets.CustomEditText;

public class TransactionListPresenter extends BasePresenter<TransactionListView> implements StatementActions {
    /**
     * Created lazily by fillRequest or search and then reused. Fields set earlier, such as the
     * type filter from search or the last non-null keyword, carry into later fetches until they
     * are overwritten.
     */
    private TransactionHistoryInput historyInput;
    /**
     * Formatted date texts for display, updated together with startCalendar and endCalendar
     * whenever a picked date is accepted.
     */
    private ObservableField<String> startDate = new ObservableField<>();
    private ObservableField<String> endDate = new ObservableField<>();

    /**
     * 1-based page sent with each request; page 1 also triggers showEmptyState before the call and
     * stopRefreshing after a successful response.
     */
    private int page = 1;

    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    /**
     * Scratch calendar that holds the picked date so it can be checked against the other bound
     * before startCalendar or endCalendar is changed.
     */
    private Calendar selectedCalendar = Calendar.getInstance();

    /**
     * Example: with duration 30, startCalendar is 30 days before the current moment and
     * endCalendar is the current moment, and both formatted texts are filled in at once.
     */
    public TransactionListPresenter(int duration) {
        startCalendar.setTimeInMillis(System.currentTimeMillis());
        endCalendar.setTimeInMillis(System.currentTimeMillis());
        startCalendar.add(Calendar.DAY_OF_YEAR, -duration);
        startDate.set(DateFormatter.getInstance().formatDate(startCalendar.getTime()));
        endDate.set(DateFormatter.getInstance().formatDate(endCalendar.getTime()));
    }

    /**
     * Copies the current page, keyword and date range into historyInput. When withinYear is false,
     * both calendars are formatted with DateFormatter. A null keyword keeps whatever keyword the
     * request already holds.
     */
    private void fillRequest(String keyword, boolean withinYear) {
        if (historyInput == null)
            historyInput = new TransactionHistoryInput();
        if (page == 1)
            getView().showEmptyState();
        // without a date range both bounds are cleared
        if (withinYear) {
            historyInput.setStartDate(null);
            historyInput.setEndDate(null);
        } else {
            historyInput.setStartDate(DateFormatter.getInstance().formatDate(startCalendar.getTime()));
            historyInput.setEndDate(DateFormatter.getInstance().formatDate(endCalendar.getTime()));
        }
        if (keyword != null)
            historyInput.setKeyword(keyword);
        // The page travels as text, for example "2" after one loadMore from a fresh load.
        historyInput.setPage(String.valueOf(page));
    }

    /**
     * Types 1 and 2 hand off to their own history calls and return early. Types 0 and 3 fill the
     * shared request and continue to the transactions endpoint: type 0 adds the shop id and the
     * date range, and type 3 drops the dates and sends the view's search keyword as the invoice
     * id.
     */
    private void fetchTransactions(String keyword) {
        // the transaction type selects which history endpoint is queried
        switch (getView().getTransactionType()) {
            case 0:
                fillRequest(keyword, false);
                historyInput.setShopId(getView().getDialogHelper().getShopId());
                break;
            case 1:
                fetchInvoices(keyword);
                return;
            case 2:
                fetchWithdrawals(keyword);
                return;
            case 3:
                fillRequest(keyword, true);
                historyInput.setInvoiceId(getView().getSearchKeyword());
                break;
        }
        // On success the transaction list from the response goes to the view; on failure an empty
        // list is shown, so the list still receives a result.
        subscribeApi(createApi(QrCodeAPI.class).getTransactions(historyInput), new ApiCallBack<BaseModel<TransactionWithCountModel>>() {
            @Override
            public void onSuccess(BaseModel<TransactionWithCountModel> model) {
                getView().hideLoading();
                if (page == 1)
                    getView().stopRefreshing();
                getView().showTransactions(model.getData().getTransactions());
            }

            @Override
            public void onFailure(String msg) {
                getView().showTransactions(new ArrayList<>());
            }
        });
    }

    /**
     * Sends the same date-bounded request to the invoice history endpoint. Page 1 stops refreshing
     * on both success and failure, and a failure shows an empty history list.
     */
    private void fetchInvoices(String keyword) {
        fillRequest(keyword, false);
        subscribeApi(createApi(QrCodeAPI.class).invoicesHistory(historyInput), new ApiCallBack<BaseModel<List<HistoryListingModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<HistoryListingModel>> model) {
                getView().hideLoading();
                if (page == 1)
                    getView().stopRefreshing();
                getView().showHistory(model.getData());
            }

            @Override
            public void onFailure(String msg) {
                if (page == 1)
                    getView().stopRefreshing();
                getView().showHistory(new ArrayList<>());
            }
        });
    }

    /**
     * Same flow as fetchInvoices, but against the withdrawal history endpoint.
     */
    private void fetchWithdrawals(String keyword) {
        fillRequest(keyword, false);
        subscribeApi(createApi(QrCodeAPI.class).withdrawHistory(historyInput), new ApiCallBack<BaseModel<List<HistoryListingModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<HistoryListingModel>> model) {
                getView().hideLoading();
                if (page == 1)
                    getView().stopRefreshing();
                getView().showHistory(model.getData());
            }

            @Override
            public void onFailure(String msg) {
                if (page == 1)
                    getView().stopRefreshing();
                getView().showHistory(new ArrayList<>());
            }
        });
    }

    /**
     * Opens a date picker for the start date, seeded with startCalendar. The default locale is set
     * before the dialog is built: English when the stored language is "en", otherwise the device
     * configuration locale.
     */
    @Override
    public void onSearch(View view) {
        Locale.setDefault(getView().getDialogHelper().getLanguage(view.getContext()).equals("en") ? Locale.ENGLISH :
                view.getContext().getResources().getConfiguration().locale);
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker v, int year, int month, int day) {
                selectedCalendar.set(year, month, day);
                // A start date after endCalendar is rejected with a message, and startCalendar and
                // its text stay unchanged.
                if (selectedCalendar.after(endCalendar)) {
                    DialogHelper.getInstance().showMessageDialog(getView().getContext(), "Please select start date less then end date", new ResultCallback<String>() {
                        @Override
                        public void onResult(String string) {
                        }
                    });
                    return;
                }
                startCalendar.set(year, month, day);
                startDate.set(DateFormatter.getInstance().formatDate(startCalendar.getTime()));
                String endDate1 = endDate.get();
                // Restarts from page 1 only when the end-date text is non-empty.
                if (!endDate1.isEmpty()) {
                    page = 1;
                    fetchTransactions(null);
                }
            }
        };

        DatePickerDialog dpDialog = new DatePickerDialog(getView().getContext(), listener, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DATE));
        dpDialog.show();
        android.widget.DatePicker datePicker = dpDialog.getDatePicker();
        // The upper limit is one day (86,400,000 ms) past the current time.
        datePicker.setMaxDate(System.currentTimeMillis() + (1000 * 60 * 60 * 24));
    }

    /**
     * Wraps the edit text's changes in an Observable. Each onTextChanged pushes the full current
     * text into a PublishSubject, so subscribers receive only changes made after they subscribe.
     * Each call adds another watcher to the field.
     */
    public Observable<String> textChanges(CustomEditText editText) {
        PublishSubject<String> subject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                subject.onNext(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return subject;
    }

    /**
     * Sets the type filter and reloads from page 1. The text "0" clears the filter by sending a
     * null type, and any other text is sent as is; search("2") sends type "2" with page "1".
     */
    public void search(String text) {
        page = 1;
        if (historyInput == null)
            historyInput = new TransactionHistoryInput();
        historyInput.setType(text.equals("0") ? null : text);
        fetchTransactions(null);
    }

    /**
     * Reports one transaction by its id. On success the server message appears in a dialog, and
     * the view is told only once that dialog's callback fires; on failure the message is shown
     * directly.
     */
    public void reportTransaction(TransactionListModel transaction) {
        subscribeApi(createApi(QrCodeAPI.class).reportTransaction(transaction.getTransaction().getTransactionId()), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                DialogHelper.getInstance().showMessageDialog(getView().getContext(), model.getMessage(), new ResultCallback<String>() {
                    @Override
                    public void onResult(String string) {
                        getView().showReportResult(transaction);
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                getView().showMessage(msg);
            }
        });
    }

    /**
     * Fetches only after typing pauses for 300 ms; each emitted text restarts at page 1 and
     * becomes the request keyword. Results are observed on the main looper because
     * fetchTransactions updates the view. Clearing the field emits an empty string, which replaces
     * the previous keyword, whereas other callers pass null and keep it.
     */
    @SuppressLint("CheckResult")
    public void bindSearch(CustomEditText editText) {
        page = 1;
        textChanges(editText)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper()))
                .subscribe(new io.reactivex.observers.DisposableObserver<String>() {
                    @Override
                    public void onNext(String text) {
                        page = 1;
                        fetchTransactions(text);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public ObservableField<String> getStartDateField() {
        return endDate;
    }

    @Override
    public ObservableField<String> getEndDateField() {
        return startDate;
    }

    /**
     * Fetches the next page with the same request fields; the page-1 steps (empty state and
     * stopRefreshing) are skipped.
     */
    public void loadMore() {
        page++;
        fetchTransactions(null);
    }

    /**
     * Full reload from page 1 with the empty state shown.
     */
    public void loadTransactions() {
        page = 1;
        getView().showEmptyState();
        fetchTransactions(null);
    }

    /**
     * Counterpart of onSearch for the end date: it is seeded with endCalendar, and an end date
     * before startCalendar is rejected with the same message.
     */
    @Override
    public void onFilter(View view) {
        Locale.setDefault(getView().getDialogHelper().getLanguage(view.getContext()).equals("en") ? Locale.ENGLISH :
                view.getContext().getResources().getConfiguration().locale);

        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker v, int year, int month, int day) {
                selectedCalendar.set(year, month, day);
                if (startCalendar.after(selectedCalendar)) {
                    DialogHelper.getInstance().showMessageDialog(getView().getContext(), "Please select start date less then end date", new ResultCallback<String>() {
                        @Override
                        public void onResult(String string) {
                        }
                    });
                    return;
                }
                endCalendar.set(year, month, day);
                endDate.set(DateFormatter.getInstance().formatDate(endCalendar.getTime()));
                // Restarts from page 1 only when the start-date text is non-empty.
                String endDate1 = startDate.get();
                if (!endDate1.isEmpty()) {
                    page = 1;
                    fetchTransactions(null);
                }
            }
        };

        DatePickerDialog dpDialog = new DatePickerDialog(getView().getContext(), listener, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DATE));
        dpDialog.show();
        android.widget.DatePicker datePicker = dpDialog.getDatePicker();
        datePicker.setMaxDate(System.currentTimeMillis() + (1000 * 60 * 60 * 24));
    }
}

/*
 * Lists the user's forms, one page of the backend's list at a time. FormListAdapter shows them with
 * a footer row that spins while more pages may come; whenever the footer is in view the next page
 * is asked for, and an empty page ends the list and hides the footer. The draft marker of each form
 * comes from the local draft store and is refreshed on every resume. With no forms at all, the
 * BaseActivity empty state is shown instead of the list.
 */
package com.vellaza.formbuilderlib.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.model.Prapatras;
import com.vellaza.formbuilderlib.R;
import com.vellaza.formbuilderlib.adapter.FormListAdapter;
import com.vellaza.formbuilderlib.database.DraftDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FetchFormsActivity extends BaseActivity {
    private RecyclerView formsRecycler;
    private LinearLayoutManager layoutManager;
    private FormListAdapter adapter;
    private List<Prapatras> forms = new ArrayList<>();
    private DraftDatabaseHelper draftStore;
    private ApiService apiService = ApiFactory.createApiService();
    /**
     * Cleared while a page is loading and for good once a page comes back empty or fails.
     */
    private boolean canLoadMore = true;
    private int currentPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fetch_forms;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.prapatra));
        draftStore = new DraftDatabaseHelper(this);
        formsRecycler = (RecyclerView) findViewById(R.id.recyclerFormList);
        layoutManager = new LinearLayoutManager(this);
        formsRecycler.setLayoutManager(layoutManager);
        adapter = new FormListAdapter(this, forms);
        formsRecycler.setAdapter(adapter);
        // Also called with 0, 0 after a layout, so a footer that is in view without scrolling
        // still asks for the next page.
        formsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (canLoadMore && layoutManager.findLastVisibleItemPosition() == forms.size()) {
                    loadForms(currentPage + 1);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectDrawerItem(9L);
        if (currentPage == 0) {
            loadForms(1);
        } else {
            // A draft may have been saved or sent on the form screen in the meantime.
            for (Prapatras form : forms) {
                form.setDraft(hasDraft(form.getId()));
            }
            adapter.notifyDataSetChanged();
        }
    }

    private boolean hasDraft(int formId) {
        return !draftStore.getAnswers(formId).isEmpty();
    }

    public void loadForms(final int page) {
        canLoadMore = false;
        String authorization = "Token token=" + session.getToken() + ",mobile_number=" + session.getMobileNumber();
        apiService.getForms(authorization, locale, page).enqueue(new Callback<List<Prapatras>>() {
            @Override
            public void onResponse(Call<List<Prapatras>> call, Response<List<Prapatras>> response) {
                if (response.isSuccessful()) {
                    currentPage = page;
                    List<Prapatras> pageForms = response.body();
                    for (Prapatras form : pageForms) {
                        form.setDraft(hasDraft(form.getId()));
                        forms.add(form);
                    }
                    if (pageForms.isEmpty()) {
                        adapter.setFooterHidden(true);
                        if (forms.isEmpty()) {
                            showNothingToShow();
                        }
                    } else {
                        canLoadMore = true;
                    }
                    adapter.notifyDataSetChanged();
                } else if (response.code() == 401) {
                    handleUnauthorizedAccess();
                } else {
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(Call<List<Prapatras>> call, Throwable t) {
                onLoadFailed();
            }
        });
    }

    private void onLoadFailed() {
        adapter.setFooterHidden(true);
        adapter.notifyItemChanged(forms.size());
        Toast.makeText(this, getResources().getString(R.string.api_request_failed), Toast.LENGTH_SHORT).show();
    }

    private void showNothingToShow() {
        formsRecycler.setVisibility(View.GONE);
        ownerLayout.setVisibility(View.VISIBLE);
        setupHeaderForScreen();
    }
}

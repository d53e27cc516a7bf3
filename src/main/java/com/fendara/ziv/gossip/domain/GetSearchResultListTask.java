/*
 * Builds a paged user search as a list use case. The constructor receives the HomeRepository, and
 * buildUseCaseObservable forwards the request's key and page, plus a fixed row count, to
 * getSearchResult. RequestValues adds the search key to the page number held by its parent class.
 */
package com.fendara.ziv.gossip.domain;

import com.fendara.ziv.gossip.base.domain.ListUseCase;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.http.HomeRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetSearchResultListTask extends ListUseCase<UserModel, GetSearchResultListTask.RequestValues> {

    /**
     * Page size sent with every search; a request for page 3 reaches the repository as page 3 with
     * 20 rows.
     */
    private static final int PAGE_ROWS = 20;
    private HomeRepository repository;

    @Inject
    public GetSearchResultListTask(HomeRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<List<UserModel>> buildUseCaseObservable(GetSearchResultListTask.RequestValues values) {
        return repository.getSearchResult(values.getKey(), values.getPage(), PAGE_ROWS);
    }


    public static final class RequestValues extends ListRequestValues {
        private String key;

        /**
         * The key is stored exactly as given, because neither null nor empty is checked here.
         */
        public RequestValues(int page, String key) {
            super(page);
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}

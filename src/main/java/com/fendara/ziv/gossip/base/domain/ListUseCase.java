/*
 * Base use case for paged list loads that drops records already delivered on earlier pages.
 * execute clears the map of seen keys when page 1 is requested. It then runs the subclass's
 * observable and filters each emitted list against that map before the observer receives it.
 */
package com.fendara.ziv.gossip.base.domain;

import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.commutils.Preconditions;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 只用于与分页Rv表绑定
 */
public abstract class ListUseCase<T extends ListUseCase.ResponseValues, Q extends ListUseCase.RequestValues>
        extends UseCase<List<T>, Q> {
    protected HashMap<String, T> map        = new HashMap<>();
    /**
     * When false, lists pass through unchanged and the map is neither read nor filled.
     */
    protected boolean            removeSame = true;

    @Override
    public void execute(Q requestValues, DefObserver<List<T>> observer) {
        Preconditions.checkNotNull(observer);
        // Page 1 starts a new sequence, so keys from an earlier refresh must not hide the same
        // records now.
        if (requestValues
                .getPage() == 1) {
            clean();
        }
        buildUseCaseObservable(requestValues)
                .map(new Function<List<T>, List<T>>() {
                    @Override
                    public List<T> apply(List<T> list) throws Exception {
                        if (removeSame) {
                            for (Iterator<T> iterator = list.iterator(); iterator.hasNext(); ) {
                                T record = iterator.next();
                                String id = record.getKey();
                                // A record is removed only if its key is non-null and already
                                // mapped, and it is still stored afterwards, so the map keeps the
                                // latest record for each key. Example: keys a and b on page 1,
                                // then b and c on page 2, leaves only c on page 2.
                                if (id != null && map
                                        .get(id) != null) {
                                    iterator.remove();
                                }
                                map.put(id, record);
                            }
                        }
                        return list;
                    }
                })
                .subscribe(observer);
    }

    public void clean() {
        map.clear();
    }

    public static class ListRequestValues implements RequestValues {
        private int page;

        public ListRequestValues(int page) {
            this.page = page;
            Preconditions.checkArgumentInRange(page, 0, Integer.MAX_VALUE, "页数不能为负");
        }

        @Override
        public int getPage() {
            return page;
        }
    }

    public interface ResponseValues {
        String getKey();
    }

    public interface RequestValues extends UseCase.RequestValues {
        int getPage();
    }
}

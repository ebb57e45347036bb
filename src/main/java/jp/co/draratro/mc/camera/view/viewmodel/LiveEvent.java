package jp.co.draratro.mc.camera.view.viewmodel;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * LiveData for one-shot events. Each value set after an observer is registered reaches that
 * observer once; an observer registered later, or one that becomes active again, does not get the
 * old value. Several observers each get every event. A null value is an event too.
 */
public class LiveEvent<T> extends MutableLiveData<T> {

    private final Set<EventObserver<? super T>> mObservers = new LinkedHashSet<>();

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        EventObserver<? super T> wrapper = new EventObserver<>(observer);
        mObservers.add(wrapper);
        super.observe(owner, wrapper);
    }

    @MainThread
    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        EventObserver<? super T> wrapper = new EventObserver<>(observer);
        mObservers.add(wrapper);
        super.observeForever(wrapper);
    }

    /**
     * Takes either the observer that was registered or its wrapper.
     */
    @MainThread
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Iterator<EventObserver<? super T>> iterator = mObservers.iterator();
        while (iterator.hasNext()) {
            EventObserver<? super T> wrapper = iterator.next();
            if (wrapper == observer || wrapper.mObserver == observer) {
                iterator.remove();
                super.removeObserver(wrapper);
            }
        }
    }

    /**
     * postValue also ends here, on the main thread, so posted events are marked the same way.
     */
    @MainThread
    @Override
    public void setValue(T value) {
        for (EventObserver<? super T> wrapper : mObservers) {
            wrapper.mPending = true;
        }
        super.setValue(value);
    }

    private static class EventObserver<T> implements Observer<T> {
        private final Observer<T> mObserver;
        private boolean mPending = false;

        EventObserver(Observer<T> observer) {
            mObserver = observer;
        }

        @Override
        public void onChanged(T value) {
            if (mPending) {
                mPending = false;
                mObserver.onChanged(value);
            }
        }
    }
}

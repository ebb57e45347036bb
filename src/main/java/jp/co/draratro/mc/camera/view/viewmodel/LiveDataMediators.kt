/*
 * Builds derived LiveData for view models. Each function creates a MediatorLiveData and seeds it
 * once from the sources' current values. It then registers one shared observer on every source, so
 * a change in any source recomputes the result from the latest values of all sources. The map
 * extension transforms one source. The nullable overloads pass null values straight to the
 * combiner. The notNulls overloads, for two to eight sources, call it only when every source holds
 * a value. Seeding and updates both use setValue, which LiveData restricts to the main thread.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * LiveData utility class for ease.
 */
object LiveDataMediators {
    /**
     * Map LiveData.
     */
    fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> {
        // The mediator is the returned LiveData. It holds the transformed value and observes the
        // source only while it has active observers of its own.
        val data = MediatorLiveData<Y>()
        // Seeding here lets a caller read value at once, before anything observes the result. A
        // null source value leaves the result unset and does not call transform.
        this.value?.let {
            data.value = transform(it)
        }
        // When the result becomes active, the mediator delivers the source's value if it was ever
        // set. Transform may then run again on the value already used for seeding.
        data.addSource(this) {
            // The callback reads this.value rather than its argument. For a null source it sets
            // nothing, so the result keeps its last value: with a doubling transform, source 3
            // then null leaves 6.
            this.value?.let {
                data.value = transform(it)
            } ?: return@addSource
        }
        return data
    }

    /**
     * Mediator that provides null source values as is.
     */
    fun <T1, T2, R> nullable(s1: LiveData<T1>, s2: LiveData<T2>, f: (T1?, T2?) -> R): LiveData<R> {
        val data = MediatorLiveData<R>()
        // f runs even when both sources are null, as f(null, null). Whatever it returns, null
        // included, becomes the initial value.
        data.value = f(s1.value, s2.value)
        // One observer serves both sources and ignores which one fired. It recomputes from both
        // current values, so a change to s2 alone still passes the latest s1.
        val observer = Observer<Any?> {
            data.value = f(s1.value, s2.value)
        }
        // addSource rejects a source already added with a different observer but returns quietly
        // for the same observer. Passing one LiveData as both s1 and s2 therefore registers it
        // once.
        data.addSource(s1, observer)
        data.addSource(s2, observer)
        return data
    }

    /**
     * Mediator that ignores null source values.
     * Merging the source livedata only if all values are not null.
     */
    fun <T1, T2, R> notNulls(s1: LiveData<T1>, s2: LiveData<T2>, f: (T1, T2) -> R): LiveData<R> {
        val data = MediatorLiveData<R>()
        // The initial result is set only when both sources already hold values. Otherwise value
        // stays null until an update completes the pair.
        if ((s1.value != null) && (s2.value != null)) {
            // The !! calls re-read values just checked above, and the nested also blocks bind them
            // as v1 and v2 for f.
            s1.value!!.also { v1 ->
                s2.value!!.also { v2 ->
                    data.value = f(v1, v2)
                }
            }
        }
        val observer = Observer<Any?> {
            // An early return leaves the previous result in place. With f adding, s1 = 1 and s2 =
            // 2 give 3, and then setting s2 to null keeps 3 rather than clearing it.
            val v1 = s1.value ?: return@Observer
            val v2 = s2.value ?: return@Observer
            data.value = f(v1, v2)
        }
        // Sources are registered after seeding. On first activation, each source that was already
        // set fires the observer, so two set sources can run f twice more with the same values.
        data.addSource(s1, observer)
        data.addSource(s2, observer)
        return data
    }

    /**
     * Mediator that provides null source values as is.
     */
    fun <T1, T2, T3, R> nullable(s1: LiveData<T1>, s2: LiveData<T2>, s3: LiveData<T3>, f: (T1?, T2?, T3?) -> R): LiveData<R> {
        val data = MediatorLiveData<R>()
        // Same rule as the two-source nullable version: f sees null for any of the three sources
        // never set.
        data.value = f(s1.value, s2.value, s3.value)
        val observer = Observer<Any?> {
            data.value = f(s1.value, s2.value, s3.value)
        }
        // All three registrations share one observer, so a change in any single source leads to
        // one recomputation over all three values.
        data.addSource(s1, observer)
        data.addSource(s2, observer)
        data.addSource(s3, observer)
        return data
    }

    /**
     * Mediator that ignores null source values.
     * Merging the source livedata only if all values are not null.
     */
    fun <T1, T2, T3, R> notNulls(s1: LiveData<T1>, s2: LiveData<T2>, s3: LiveData<T3>, f: (T1, T2, T3) -> R): LiveData<R> {
        val data = MediatorLiveData<R>()
        // A seeded value needs all three sources non-null at creation, and the && chain stops at
        // the first null.
        if ((s1.value != null) && (s2.value != null) && (s3.value != null)) {
            s1.value!!.also { v1 ->
                s2.value!!.also { v2 ->
                    s3.value!!.also { v3 ->
                        data.value = f(v1, v2, v3)
                    }
                }
            }
        }
        val observer = Observer<Any?> {
            // Reads run in source order and return at the first null. f either gets all three
            // current values or is skipped.
            val v1 = s1.value ?: return@Observer
            val v2 = s2.value ?: return@Observer
            val v3 = s3.value ?: return@Observer
            data.value = f(v1, v2, v3)
        }
        data.addSource(s1, observer)
        data.addSource(s2, observer)
        data.addSource(s3, observer)
        return data
    }

    /**
     * Mediator that provides null source values as is.
     */
    fun <T1, T2, T3, T4, R> nullable(s1: LiveData<T1>, s2: LiveData<T2>, s3: LiveData<T3>, s4: LiveData<T4>, f: (T1?, T2?, T3?, T4?) -> R): LiveData<R> {
        val data = MediatorLiveData<R>()
        // Nothing is filtered here, so f must handle every mix of nulls among the four values.
        data.value = f(s1.value, s2.value, s3.value, s4.value)
        val observer = Observer<Any?> {
            data.value = f(s1.value, s2.value, s3.value, s4.value)
        }
        // On activation each set source fires the shared observer. With four set sources, f can
        // run four times in a row on the same values.
        data.addSource(s1, observer)
        data.addSource(s2, observer)
        data.addSource(s3, observer)
        data.addSource(s4, observer)
        return data
    }

    /**
     * Mediator that ignores null source values.
     * Merging the source livedata only if all values are not null.
     */
    fun <T1, T2, T3, T4, R> notNulls(s1: LiveData<T1>, s2: LiveData<T2>, s3: LiveData<T3>, s4: LiveData<T4>, f: (T1, T2, T3, T4) -> R): LiveData<R> {
        val data = MediatorLiveData<R>()
        // Seeding needs all four values. If only some exist, the result has no value rather than a
        // partial one.
        if ((s1.value != null) && (s2.value != null) && (s3.value != null) && (s4.value != null)) {
            s1.value!!.also { v1 ->
                s2.value!!.also { v2 ->
                    s3.value!!.also { v3 ->
                        s4.value!!.also { v4 ->
                            data.value = f(v1, v2, v3, v4)
                        }
                    }
                }
            }
        }
        val observer = Observer<Any?> {
            // A null in s4 returns only after s1 to s3 were read, and the result keeps whatever f
            // last produced.
            val v1 = s1.value ?: return@Observer
            val v2 = s2.value ?: return@Observer
            val v3 = s3.value ?: return@Observer
            val v4 = s4.value ?: return@Observer
            data.value = f(v1, v2, v3, v4)
        }
        data.addSource(s1, observer)
        data.addSource(s2, observer)
        data.addSource(s3, observer)
        data.addSource(s4, observer)
        return data
    }

    /**
     * Mediator that ignores null source values.
     * Merging the source livedata only if all values are not null.
     */
    fun <T1, T2, T3, T4, T5, R> notNulls(s1: LiveData<T1>, s2: LiveData<T2>, s3: LiveData<T3>, s4: LiveData<T4>, s5: LiveData<T5>, f: (T1, T2, T3, T4, T5) -> R): LiveData<R> {
        val data = MediatorLiveData<R>()
        // A single null among the five sources leaves the result unset at creation.
        if ((s1.value != null) && (s2.value != null) && (s3.value != null) && (s4.value != null) && (s5.value != null)) {
            s1.value!!.also { v1 ->
                s2.value!!.also { v2 ->
                    s3.value!!.also { v3 ->
                        s4.value!!.also { v4 ->
                            s5.value!!.also { v5 ->
                                data.value = f(v1, v2, v3, v4, v5)
                            }
                        }
                    }
                }
            }
        }
        val observer = Observer<Any?> {
            // Each read takes the latest value. A change in s5 alone still recomputes from s1 to
            // s4 as they currently stand.
            val v1 = s1.value ?: return@Observer
            val v2 = s2.value ?: return@Observer
            val v3 = s3.value ?: return@Observer
            val v4 = s4.value ?: return@Observer
            val v5 = s5.value ?: return@Observer
            data.value = f(v1, v2, v3, v4, v5)
        }
        // Five registrations with one observer mean any one source change, once all are set, calls
        // f with a fresh five-value set.
        data.addSource(s1, observer)
        data.addSource(s2, observer)
        data.addSource(s3, observer)
        data.addSource(s4, observer)
        data.addSource(s5, observer)
        return data
    }

    /**
     * Mediator that ignores null source values.
     * Merging the source livedata only if all values are not null.
     */
    fun <T1, T2, T3, T4, T5, T6, R> notNulls(s1: LiveData<T1>, s2: LiveData<T2>, s3: LiveData<T3>, s4: LiveData<T4>, s5: LiveData<T5>, s6: LiveData<T6>, f: (T1, T2, T3, T4, T5, T6) -> R): LiveData<R> {
        val data = MediatorLiveData<R>()
        // The condition is split across lines but follows the same rule: all six must be non-null
        // before f runs at creation.
        if ((s1.value != null) &&
            (s2.value != null) &&
            (s3.value != null) &&
            (s4.value != null) &&
            (s5.value != null) &&
            (s6.value != null)
        ) {
            s1.value!!.also { v1 ->
                s2.value!!.also { v2 ->
                    s3.value!!.also { v3 ->
                        s4.value!!.also { v4 ->
                            s5.value!!.also { v5 ->
                                s6.value!!.also { v6 ->
                                    data.value = f(v1, v2, v3, v4, v5, v6)
                                }
                            }
                        }
                    }
                }
            }
        }
        val observer = Observer<Any?> {
            // As in the shorter versions, a null in any of the six sources keeps the stale result
            // instead of resetting it.
            val v1 = s1.value ?: return@Observer
            val v2 = s2.value ?: return@Observer
            val v3 = s3.value ?: return@Observer
            val v4 = s4.value ?: return@Observer
            val v5 = s5.value ?: return@Observer
            val v6 = s6.value ?: return@Observer
            data.value = f(v1, v2, v3, v4, v5, v6)
        }
        // The result observes all six sources only while something observes it. Changes made while
        // it is inactive are picked up from current values on reactivation.
        data.addSource(s1, observer)
        data.addSource(s2, observer)
        data.addSource(s3, observer)
        data.addSource(s4, observer)
        data.addSource(s5, observer)
        data.addSource(s6, observer)
        return data
    }

    /**
     * Mediator that ignores null source values.
     * Merging the source livedata only if all values are not null.
     */
    fun <T1, T2, T3, T4, T5, T6, T7, R> notNulls(s1: LiveData<T1>, s2: LiveData<T2>, s3: LiveData<T3>, s4: LiveData<T4>, s5: LiveData<T5>, s6: LiveData<T6>, s7: LiveData<T7>, f: (T1, T2, T3, T4, T5, T6, T7) -> R): LiveData<R> {
        val data = MediatorLiveData<R>()
        // Seven non-null values are needed at creation, otherwise the result starts with no value.
        if ((s1.value != null) &&
            (s2.value != null) &&
            (s3.value != null) &&
            (s4.value != null) &&
            (s5.value != null) &&
            (s6.value != null) &&
            (s7.value != null)
        ) {
            s1.value!!.also { v1 ->
                s2.value!!.also { v2 ->
                    s3.value!!.also { v3 ->
                        s4.value!!.also { v4 ->
                            s5.value!!.also { v5 ->
                                s6.value!!.also { v6 ->
                                    s7.value!!.also { v7 ->
                                        data.value = f(v1, v2, v3, v4, v5, v6, v7)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val observer = Observer<Any?> {
            // The observer returns at the first null among seven reads, so f never gets a null
            // argument.
            val v1 = s1.value ?: return@Observer
            val v2 = s2.value ?: return@Observer
            val v3 = s3.value ?: return@Observer
            val v4 = s4.value ?: return@Observer
            val v5 = s5.value ?: return@Observer
            val v6 = s6.value ?: return@Observer
            val v7 = s7.value ?: return@Observer
            data.value = f(v1, v2, v3, v4, v5, v6, v7)
        }
        // Registering seven sources with one observer keeps f's argument order fixed as s1 to s7,
        // whichever source changed.
        data.addSource(s1, observer)
        data.addSource(s2, observer)
        data.addSource(s3, observer)
        data.addSource(s4, observer)
        data.addSource(s5, observer)
        data.addSource(s6, observer)
        data.addSource(s7, observer)
        return data
    }

    /**
     * Mediator that ignores null source values.
     * Merging the source livedata only if all values are not null.
     */
    fun <T1, T2, T3, T4, T5, T6, T7, T8, R> notNulls(s1: LiveData<T1>, s2: LiveData<T2>, s3: LiveData<T3>, s4: LiveData<T4>, s5: LiveData<T5>, s6: LiveData<T6>, s7: LiveData<T7>, s8: LiveData<T8>, f: (T1, T2, T3, T4, T5, T6, T7, T8) -> R): LiveData<R> {
        val data = MediatorLiveData<R>()
        // Eight sources, the largest arity here; the seed again requires every value to be
        // present.
        if ((s1.value != null) &&
            (s2.value != null) &&
            (s3.value != null) &&
            (s4.value != null) &&
            (s5.value != null) &&
            (s6.value != null) &&
            (s7.value != null) &&
            (s8.value != null)
        ) {
            s1.value!!.also { v1 ->
                s2.value!!.also { v2 ->
                    s3.value!!.also { v3 ->
                        s4.value!!.also { v4 ->
                            s5.value!!.also { v5 ->
                                s6.value!!.also { v6 ->
                                    s7.value!!.also { v7 ->
                                        s8.value!!.also { v8 ->
                                            data.value = f(v1, v2, v3, v4, v5, v6, v7, v8)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val observer = Observer<Any?> {
            // Reads stop at the first null. With s1 to s7 set but s8 never set, f never runs and
            // value stays null.
            val v1 = s1.value ?: return@Observer
            val v2 = s2.value ?: return@Observer
            val v3 = s3.value ?: return@Observer
            val v4 = s4.value ?: return@Observer
            val v5 = s5.value ?: return@Observer
            val v6 = s6.value ?: return@Observer
            val v7 = s7.value ?: return@Observer
            val v8 = s8.value ?: return@Observer
            data.value = f(v1, v2, v3, v4, v5, v6, v7, v8)
        }
        // Each source change, once all eight hold values, recomputes from all eight current
        // values.
        data.addSource(s1, observer)
        data.addSource(s2, observer)
        data.addSource(s3, observer)
        data.addSource(s4, observer)
        data.addSource(s5, observer)
        data.addSource(s6, observer)
        data.addSource(s7, observer)
        data.addSource(s8, observer)
        // The returned mediator keeps its subscriptions; none of these functions ever removes a
        // source.
        return data
    }
}

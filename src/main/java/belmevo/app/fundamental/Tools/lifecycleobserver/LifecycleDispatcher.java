/*
 * Delivers each event to the subscribers held in its observable, in three passes. Strong observers
 * come first, in subscription order, then the lifecycle-bound weak observers, then the weak
 * runnables, which run without the event. Weak entries sit in their sets only while their
 * lifecycle is resumed, so they hear events only in that window. References whose target has been
 * collected are dropped during the pass and logged.
 */
package belmevo.app.fundamental.Tools.lifecycleobserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import common.base.util.log.CallerInfo;
import lib.core.foundation.log.Logger;

public class LifecycleDispatcher<T> {

	public static final String TAG = LifecycleDispatcher.class.getName();

	//========================================================================================
	//========== 类变量
	//========================================================================================

	public final LifecycleObservable<T> observable = new LifecycleObservable<>();

	//========================================================================================
	//========== 公开方法
	//========================================================================================


	/**
	 * 生命周期事件调度方法
	 */
	public void dispatch(T event) {
		// Transient observers are removed only after every strong observer has received the event,
		// so each of them still gets this one.
		for (LifecycleObservable.Observer<T> observer : this.observable.observers) {
			observer.onEvent(event);
		}
		// 移除临时观察者
		observable.observers.removeIf((o) -> o instanceof LifecycleObservable.TransientObserver);
		// Loops over a copy so that cleared references can be removed from the live set mid-loop
		// without a ConcurrentModificationException.
		for (WeakReference<LifecycleObservable.Observer<T>> r : new ArrayList<>(this.observable.weakObservers)) {
			LifecycleObservable.Observer observer = r.get();
			if (observer != null) {
				observer.onEvent(event);
			} else {
				this.observable.weakObservers.remove(r);
				Logger.warn(TAG, "回调被回收，但引用没回收" + CallerInfo.get());
			}
		}
		// Runnables get no event argument, so to them a dispatch is only a signal that something
		// happened.
		for (WeakReference<Runnable> r : new ArrayList<>(this.observable.weakRunnables)) {
			Runnable runnable = r.get();
			if (runnable != null) {
				runnable.run();
			} else {
				this.observable.weakRunnables.remove(r);
				Logger.warn(TAG, "回调被回收，但引用没回收" + CallerInfo.get());
			}
		}
	}
}

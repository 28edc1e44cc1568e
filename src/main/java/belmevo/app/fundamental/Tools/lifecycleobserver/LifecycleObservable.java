/*
 * Keeps the subscriber sets that LifecycleDispatcher reads and clears. They hold strong observers
 * added with addObserver, plus weakly referenced observers and runnables tied to an androidx
 * Lifecycle. For each weak subscription, a lifecycle observer adds the reference on resume,
 * removes it on pause and unregisters itself on destroy, so dispatches reach it only while
 * resumed. The package-private constructor leaves creation to the dispatcher in the same package.
 */
package belmevo.app.fundamental.Tools.lifecycleobserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.LinkedHashSet;

public class LifecycleObservable<T> {


	LifecycleObservable() { }

	///region 订阅
	// 分别存储强引用和弱引用
	final HashSet<WeakReference<Runnable>> weakRunnables = new HashSet<>();
	final HashSet<WeakReference<Observer<T>>> weakObservers = new HashSet<>();
	/**
	 * Strong observers stay until dispatch removes them, which it does only for TransientObserver.
	 * They hear an event in the order they subscribed.
	 */
	final HashSet<Observer<T>> observers = new LinkedHashSet<>();

	///region *************************************弱引用订阅

	/**
	 * 泛型上界<CB extends WeakReference>表示集合参数与实例参数要有共同的父类
	 *
	 * @param lifecycle 当前状态机
	 * @param callbacks 当前生命周期回调集合
	 * @param callback  当前回调
	 * @param external  额外的生命周期监听, 可为null
	 */
	private <CB extends WeakReference>
	Subscription subscribeWeak(Lifecycle lifecycle, HashSet<CB> callbacks, CB callback, LifecycleListener external) {
		// The returned Subscription holds the callback strongly in target, so the weak reference
		// in the set stays reachable as long as the caller keeps the Subscription.
		Runnable disposable = attachLifecycle(lifecycle, callbacks, callback, external);
		// 停止订阅时: 停止监听和移除回调
		Subscription subscription = new Subscription() {
			Object target = callback.get();
		};

		new SubscriptionDisposer<>(subscription, disposable);
		return subscription;
	}

	/**
	 * 监听生命周期, 可见时保存回调, 返回用于停止监听并移除回调的Runnable
	 */
	private <CB extends WeakReference>
	Runnable attachLifecycle(final Lifecycle lifecycle, final HashSet<CB> callbacks, final CB callback, final LifecycleListener external) {
		// 内部适配器
		final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
			@Override
			public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
				// Only resume, pause and destroy change anything here; other events just reach the
				// external listener.
				switch (event) {
					case ON_RESUME:
						callbacks.add(callback);   // 存储当前回调
						break;
					case ON_PAUSE:
						callbacks.remove(callback);// 移除当前回调
						break;
					case ON_DESTROY:
						// The callback itself was already taken out of the set at the preceding
						// pause.
						lifecycle.removeObserver(this);           // 移除当前监听
						break;
				}

				// The external listener sees every event, after the set has been updated for it.
				if (external != null) {
					external.onStateChanged(source, event);
				}
			}
		};

		lifecycle.addObserver(lifecycleObserver);
		// 第一次运行时, 当前状态是可见可交互的
		if (lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
			callbacks.add(callback); // 存储当前回调
		}

		return new Runnable() {
			@Override
			public void run() {
				// Undoes both halves of the attachment, whatever state the lifecycle is in.
				lifecycle.removeObserver(lifecycleObserver);
				callbacks.remove(callback);// 移除当前回调
			}
		};
	}


	public interface Subscription {
	}
	///endregion

	///region *************************************强引用订阅


	/**
	 * Observer表示的是直接订阅事件的方式，此方式无生命周期管理
	 */
	public interface Observer<T> {
		void onEvent(T event);
	}


	/**
	 * 和Observer功能相同，但为临时观察者，会在传递这个事件之后自动被停止监听
	 */
	public interface TransientObserver<T> extends Observer<T> {
	}


	/**
	 * No lifecycle is involved, and because this is a set, adding the same observer twice stores
	 * it once.
	 */
	public void addObserver(Observer<T> e) {
		observers.add(e);
	}


	public Subscription subscribeRunnable(final Lifecycle lifecycle, final Runnable callback) {
		WeakReference<Runnable> r = new WeakReference<>(callback);
		// The extra listener runs the runnable on every ON_RESUME, on top of its runs from
		// dispatch while resumed; a collected runnable is skipped.
		return subscribeWeak(lifecycle, weakRunnables, r, new LifecycleListener() {
			@Override
			public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
				if (event == Lifecycle.Event.ON_RESUME) {
					Runnable runnable = r.get();
					if (runnable != null) {
						runnable.run();
					}
				}
			}
		});
	}
	///endregion

	public Subscription subscribeObserver(Lifecycle lifecycle, Observer<T> callback) {
		// With no extra listener, the observer hears only dispatched events while resumed; a
		// TransientObserver subscribed here is not removed after its first event, since dispatch
		// removes transients only from the strong set.
		return subscribeWeak(lifecycle, weakObservers,
			new WeakReference<>(callback), null);
	}
	///endregion

	private interface LifecycleListener {
		void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
	}
}

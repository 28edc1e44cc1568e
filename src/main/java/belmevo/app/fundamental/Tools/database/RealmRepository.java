/*
 * Gives a Realm table generic read, write and delete operations. It works out the model class and
 * the primary key name and type by reflection from the subclass's type argument, and caches them
 * per instance. All writes run as synchronous transactions on one lazily opened Realm. Key lookups
 * go from findFirst to queryByKeys, and exists builds on findFirst to filter batches for insert
 * and update. Reads come back as unmanaged copies built by the model's copy constructor. A change
 * listener on the cached all-rows query turns Realm change sets into ChangeFlag events for
 * subscribers of the change notifier.
 */
package belmevo.app.fundamental.Tools.database;

import com.google.android.gms.common.util.CollectionUtils;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.core.foundation.log.Logger;

import belmevo.app.fundamental.Tools.ListTransforms;
import belmevo.app.fundamental.Tools.Transformer;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleDispatcher;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;

/**
 * Realm数据表的基础仓库类
 */
public class RealmRepository<T extends RealmObject> {

	// ********************************************************************************************
	// ********************************************************************************************
	// ************** 属性
	private static final String TAG = RealmRepository.class.getSimpleName();

	/**
	 * 数据变化通知器
	 */
	private LifecycleDispatcher<ChangeFlag> changeNotifier = new LifecycleDispatcher<>();

	/**
	 * Opened on first use by getRealm; volatile so the double-checked lock there sees a fully
	 * assigned reference.
	 */
	private volatile Realm realm;
	/**
	 * Cached all-rows query created once by getResults; holding it in a field keeps its change
	 * listener registered for the repository's lifetime.
	 */
	private RealmResults<T> results;

	// ********************************************************************************************
	// ********************************************************************************************
	// ************** 公开方法

	public RealmRepository() {
	}

	/**
	 * 获取数据变化通知器
	 */
	public LifecycleObservable<ChangeFlag> getChangeNotifier() {
		// Subscribers only start receiving events once getResults has run, because that is where
		// the change listener is attached; findAll and queryList both trigger it.
		return changeNotifier.observable;
	}


	/**
	 * 通过主键查询判断数据是否已存在
	 */
	private boolean exists(final T model) throws Exception {
		// A null model counts as absent, which is how update drops null entries without its own
		// check.
		if (model == null) return false;
		// Exceptions from reading the key value propagate to the caller, while findFirst swallows
		// its own query errors and returns null, which reads as not found.
		return findFirst(getPrimaryKeyValue(model)) != null;
	}

	/**
	 * 获取所有信息
	 */
	public ArrayList<T> findAll() {
		// When getResults fails it returns null, and convertResults turns that into an empty list.
		return convertResults(getResults());
	}

	/**
	 * 插入或更新数据
	 */
	@SafeVarargs
	public final void save(T... objs) {
		// Nulls are dropped first, and the rest are upserted by primary key in a single
		// transaction; an all-null call still commits an empty transaction.
		final List<T> saves = new ArrayList<>();
		for (T obj : objs) {
			if (obj == null) continue;
			saves.add(obj);
		}
		getRealm().executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				realm.copyToRealmOrUpdate(saves);
			}
		});
	}

	@SafeVarargs
	public final void insert(T... objs) {
		final List<T> newModels = new ArrayList<>();
		for (T obj : objs) {
			// Null models are skipped and models whose key cannot be read are logged and left out;
			// the rest are written in one transaction.
			if (obj == null) continue;
			try {
				// The existence check runs before the write transaction opens, with one key query
				// per model.
				if (!exists(obj)) {
					newModels.add(obj);
				}
			} catch (Exception e) {
				Logger.error(TAG, e.toString());
			}

		}

		getRealm().executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				// A plain copy rather than an upsert is used here, since the batch holds only keys
				// that were not found.
				realm.copyToRealm(newModels);
			}
		});
	}


	/**
	 * 只更新数据库中已存在的数据
	 */
	@SafeVarargs
	public final void update(T... objs) {
		final List<T> existed = new ArrayList<>();
		for (T obj : objs) {
			try {
				// A model whose key cannot be read is logged and left out, and the loop goes on
				// with the rest.
				if (exists(obj)) {
					existed.add(obj);
				}
			} catch (Exception e) {
				Logger.error(TAG, e.toString());
			}
		}

		getRealm().executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				// Only models whose key was found above are upserted.
				realm.copyToRealmOrUpdate(existed);
			}
		});
	}

	/**
	 * Returns a new instance built by T's public constructor that takes a T, or null when data is
	 * null or no such constructor exists; the failure is logged.
	 */
	protected T copyModel(T data) {
		if (data == null) return null;
		try {
			Class<T> modelClass = getModelClass();
			Constructor<T> constructor = modelClass.getConstructor(modelClass);
			return constructor.newInstance(data);
		} catch (Exception e) {
			Logger.error(TAG, "copy模型失败：%s", e);
		}
		return null;
	}

	/**
	 * Null or empty input yields a fresh empty list; otherwise each element is mapped through
	 * copyModel.
	 */
	protected ArrayList<T> convertResults(List<T> list) {
		if (CollectionUtils.isEmpty(list)) {
			return new ArrayList<>();
		}
		return (ArrayList<T>) ListTransforms.map(list, new ListTransforms.Converter<T, T>() {
			@Override
			public T convert(T t) {
				return copyModel(t);
			}
		});
	}

	/**
	 * 删除数据, 未托管的对象通过主键查找后删除
	 */
	public void delete(final T... objs) {
		// The key lookup for detached objects calls getRealm(), the same instance whose
		// transaction is open, so the found object can be deleted inside this transaction.
		getRealm().executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				for (T obj : objs) {
					if (obj == null) {
						continue;
					}
					if (obj.isManaged() && obj.isValid()) {
						obj.deleteFromRealm();
					} else {
						try {
							T result = findFirst(getPrimaryKeyValue(obj));
							if (result != null) {
								result.deleteFromRealm();
							}
						} catch (Exception e) {
							// A model whose key cannot be read is skipped with a stack trace, and
							// the remaining objects are still processed.
							e.printStackTrace();
						}
					}
				}
			}
		});
	}

	/**
	 * 通过主键删除数据
	 */
	public void deleteByKeys(final String... keys) {
		getRealm().executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				try {
					RealmQuery<T> query = realm.where(getModelClass());
					query.in(getPrimaryKeyName(), keys);
					RealmResults<T> realmResult = query.findAll();
					for (T object : realmResult) {
						object.deleteFromRealm();
					}

				} catch (Exception e) {
					// The exception is caught inside the transaction, so a failed query is logged
					// and the transaction still commits.
					Logger.error(TAG, "delete异常： %s", e);
				}
			}
		});
	}

	public void deleteAll() {
		getRealm().executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				try {
					// Removes every row of T's table; a failure resolving the model class is
					// logged instead of aborting the transaction.
					realm.delete(getModelClass());
				} catch (Exception e) {
					Logger.error(TAG, "deleteAll异常： %s", e);
				}
			}
		});
	}

	public RealmAsyncTask executeAsync(Realm.Transaction transaction) {
		// Hands the transaction to Realm's background execution and returns the task handle, which
		// can cancel it.
		return getRealm().executeTransactionAsync(transaction);
	}

	public final List<T> toList(RealmResults<T> result) {
		// Copies the given results through copyModel, so callers get detached objects instead of
		// the live results.
		return convertResults(result);
	}

	public final List<T> queryList(Transformer<RealmResults<T>, RealmResults<T>> getter) {
		// The getter narrows the cached all-rows results, for example by filtering or sorting, and
		// only its output is copied; it receives null when getResults failed.
		return convertResults(getter.transform(getResults()));
	}

	protected T findFirst(Object key) {
		try {
			// Wraps the single key in a list so the typed queryByKeys can be reused; any failure,
			// including an unknown key type, is logged and returned as null.
			List<Object> keys = new ArrayList<>();
			keys.add(key);
			RealmResults<T> matches = queryByKeys(keys);
			if (!matches.isEmpty()) {
				return matches.get(0);
			}
		} catch (Exception e) {
			Logger.error(TAG, "getModel异常 %s", e);
			return null;
		}
		return null;
	}

	// ********************************************************************************************
	// ********************************************************************************************
	// ************** 私有方法

	/**
	 * 通过主键获取数据
	 */
	protected RealmResults<T> queryByKeys(List<Object> keys) throws Exception {

		// The key type is the @PrimaryKey field's declared type. Only the boxed Integer and Long
		// and String are matched, so a primitive int or long key field reaches the exception
		// below.
		Class<?> keyType = getPrimaryKeyType();

		if (keyType == String.class) {
			RealmQuery<T> query = getRealm().where(getModelClass());
			// toArray needs every key to be of the matched type: a Long key for an Integer field
			// throws ArrayStoreException, which findFirst turns into null.
			query.in(getPrimaryKeyName(),
				keys.toArray(new String[0]));

			return query.findAll();
		} else if (keyType == Integer.class) {
			RealmQuery<T> query = getRealm().where(getModelClass());
			query.in(getPrimaryKeyName(),
				keys.toArray(new Integer[0]));

			return query.findAll();
		} else if (keyType == Long.class) {
			RealmQuery<T> query = getRealm().where(getModelClass());
			query.in(getPrimaryKeyName(),
				keys.toArray(new Long[0]));

			return query.findAll();
		} else {
			throw new Exception(String.format("未知的主键类型: %s", keyType));
		}

	}

	// ********************************************************************************************
	// ********************************************************************************************
	// ************** 工具方法

	private Class<T> getModelClass() throws Exception {
		try {
			if (cache.get(TCLASS_KEY) != null) {
				return (Class<T>) cache.get(TCLASS_KEY);
			}
			// Reads T from the runtime class's direct superclass, so it works only for a subclass
			// that names T, such as class X extends RealmRepository<Foo>. A plain new
			// RealmRepository<Foo>() gets Object as superclass, fails the cast, and is rethrown
			// wrapped.
			Type genType = getClass().getGenericSuperclass();
			Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
			Class<T> result = (Class<T>) params[0];
			cache.put(TCLASS_KEY, result);
			return result;
		} catch (Exception e) {
			throw new Exception(String.format("获取泛型T.class异常: %s", e));
		}
	}

	private String getPrimaryKeyName() throws Exception {
		if (cache.get(PRIMARY_KEY_NAME) != null) {
			return (String) cache.get(PRIMARY_KEY_NAME);
		}

		Class t = getModelClass();
		Field[] fields = t.getDeclaredFields();
		for (Field field : fields) {
			if (field.isAnnotationPresent(PrimaryKey.class)) {
				String result = field.getName();
				cache.put(PRIMARY_KEY_NAME, result);
				cache.put(PRIMARY_KEY_TYPE, field.getType());
				return result;
			}
		}
		throw new Exception(String.format("获取%s表的主键异常", t.getSimpleName()));
	}

	private final static String TCLASS_KEY = "T_CLASS";
	private final static String PRIMARY_KEY_NAME = "PRIMARY_KEY_NAME";
	private final static String PRIMARY_KEY_TYPE = "PRIMARY_KEY_TYPE";
	/**
	 * Per-instance reflection cache, filled lazily, so each value is computed once per repository
	 * unless the lookup fails.
	 */
	private HashMap<String, Object> cache = new HashMap<>();

	private Class<?> getPrimaryKeyType() throws Exception {

		// Reached before getPrimaryKeyName has filled the type; this path stores only the type and
		// leaves the name to its own lookup.
		if (cache.get(PRIMARY_KEY_TYPE) != null) {
			return (Class<?>) cache.get(PRIMARY_KEY_TYPE);
		}

		Class t = getModelClass();
		Field[] fields = t.getDeclaredFields();
		for (Field field : fields) {
			if (field.isAnnotationPresent(PrimaryKey.class)) {
				field.setAccessible(true);
				Class<?> result = field.getType();
				cache.put(PRIMARY_KEY_TYPE, result);
				return result;
			}
		}
		throw new Exception("获取model的主键类型异常");

	}

	private Object getPrimaryKeyValue(T model) throws Exception {
		// Uses the object's runtime class with getDeclaredFields, so a key field declared on a
		// superclass is not seen and the exception is thrown.
		Class t = model.getClass();
		Field[] fields = t.getDeclaredFields();
		for (Field field : fields) {
			if (field.isAnnotationPresent(PrimaryKey.class)) {
				field.setAccessible(true);
				return field.get(model);
			}
		}
		throw new Exception(String.format("获取model的主键值异常 %s", model.toString()));
	}

	// ********************************************************************************************
	// ********************************************************************************************
	// ************** 操作方法

	private Realm getRealm() {
		// The unsynchronized check keeps later calls lock-free, and the second check stops two
		// threads that both saw null from opening two instances.
		if (realm == null) {
			synchronized (this) {
				if (realm == null) {
					// Realm ties this instance to the thread that opened it, so the repository's
					// later calls need that same thread.
					realm = createRealm();
				}
			}
		}
		return realm;
	}

	public Realm createRealm() {
		// The default opens the shared configuration from RealmProvider; overriding it changes
		// which Realm every operation here uses.
		return Realm.getInstance(RealmProvider.getConfig());
	}

	/**
	 * 查询所有数据
	 */
	public final RealmResults<T> getResults() {
		try {
			// The query and its listener are created only on the first call; later calls return
			// the same live results.
			if (results == null) {
				results = getRealm().where(getModelClass()).findAll();
				results.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<T>>() {
					@Override
					public void onChange(RealmResults<T> collection, OrderedCollectionChangeSet changeSet) {
						// 变化类型以位标志传递
						if (changeSet.getChanges().length > 0) {
							changeNotifier.dispatch(new ChangeFlag(1));
						}

						if (changeSet.getInsertions().length > 0) {
							changeNotifier.dispatch(new ChangeFlag(2));
						}

						if (changeSet.getDeletions().length > 0) {
							changeNotifier.dispatch(new ChangeFlag(4));
						}
					}
				});
			}
			return results;
		} catch (Exception e) {
			Logger.error(TAG, "getRealmResult异常： %s", e);
			return null;
		}
	}

}

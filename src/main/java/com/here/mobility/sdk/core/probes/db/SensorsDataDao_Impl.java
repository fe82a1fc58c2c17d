/*
 * Persists SensorDataRecord rows in the sensors_data table through Room. Writes go through two
 * adapters that the constructor builds once, and each write runs inside a database transaction, so
 * a failure rolls back the whole call. Reads acquire a pooled RoomSQLiteQuery, bind any argument,
 * run it, and map each cursor row into a SensorDataRecord, decoding the values and recipients
 * columns from text with SensorDataTypeConverters. The cursor is closed and the query released in
 * finally blocks, even when mapping throws.
 */
package com.here.mobility.sdk.core.probes.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.here.mobility.sdk.probes.v2.Recipient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class SensorsDataDao_Impl implements SensorsDataDao {

	// Shared by both adapters and every query; transactions begin and end on it.
	private final RoomDatabase __db;

	// Prepared INSERT, built from createQuery and bound per record by bind; insert and insertAll
	// both use it.
	private final EntityInsertionAdapter
	    __insertionAdapterOfSensorDataRecord;

	// Prepared DELETE keyed on uid alone; the other fields of the records passed to delete play no
	// part.
	private final EntityDeletionOrUpdateAdapter
	    __deletionAdapterOfSensorDataRecord;

	public SensorsDataDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfSensorDataRecord =
			new EntityInsertionAdapter<SensorDataRecord>(__db) {
				@Override
				public String createQuery() {
					// nullif turns a uid of 0 into NULL, so a record without a key yet is inserted
					// without one. OR ABORT makes a conflicting row throw, and the enclosing
					// transaction then rolls back.
					return "INSERT OR ABORT INTO `sensors_data`(`uid`,`values`," +
						"`sensorType`,`timestamp`,`extraId`,`recipients`," +
						"`accuracy`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
				}

				@Override
				public void bind(
					SupportSQLiteStatement stmt,
					SensorDataRecord value
				) {
					// Bind indexes are 1-based and follow the column list above: 1 uid, 2 values,
					// 3 sensorType, 4 timestamp, 5 extraId, 6 recipients, 7 accuracy.
					stmt.bindLong(1, value.uid);
					// The float list is stored as one text value; a null result from the converter
					// is bound as SQL NULL rather than passed to bindString.
					final String _tmp = SensorDataTypeConverters.FloatListConverter.toString(value.values);
					if (_tmp == null) {
						stmt.bindNull(2);
					} else {
						stmt.bindString(2, _tmp);
					}
					stmt.bindLong(3, value.sensorType);
					stmt.bindLong(4, value.timestamp);
					stmt.bindLong(5, value.extraId);
					// Recipients are stored as text in the same way, and a null conversion is
					// bound as NULL.
					final String _tmp_1 = SensorDataTypeConverters.RecipientSetTypeConverter.toString(value.recipients);
					if (_tmp_1 == null) {
						stmt.bindNull(6);
					} else {
						stmt.bindString(6, _tmp_1);
					}
					stmt.bindLong(7, value.accuracy);
				}
			};
		this.__deletionAdapterOfSensorDataRecord =
			new EntityDeletionOrUpdateAdapter<SensorDataRecord>(__db) {
				@Override
				public String createQuery() {
					return "DELETE FROM `sensors_data` WHERE `uid` = ?";
				}

				@Override
				public void bind(
					SupportSQLiteStatement stmt,
					SensorDataRecord value
				) {
					stmt.bindLong(1, value.uid);
				}
			};
	}

	@Override
	public void insert(SensorDataRecord data) {
		// The transaction commits only if setTransactionSuccessful runs; if the insert throws,
		// endTransaction in finally rolls it back.
		__db.beginTransaction();
		try {
			__insertionAdapterOfSensorDataRecord.insert(data);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void insertAll(Collection<SensorDataRecord> batch) {
		// All records of the batch share one transaction, so an abort on any one of them leaves
		// none of the batch stored.
		__db.beginTransaction();
		try {
			__insertionAdapterOfSensorDataRecord.insert(batch);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public int delete(List<SensorDataRecord> records) {
		int _total = 0;
		__db.beginTransaction();
		try {
			// handleMultiple runs the DELETE once per record and sums the rows changed, so a
			// record whose uid is no longer stored adds 0; deleting three records of which one is
			// gone returns 2.
			_total += __deletionAdapterOfSensorDataRecord.handleMultiple(records);
			__db.setTransactionSuccessful();
			return _total;
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public List<SensorDataRecord> getAll() {
		// No ORDER BY, so rows come back in whatever order SQLite yields; getFirst and
		// getItemsForExtraId sort by uid instead.
		final String _sql = "SELECT * FROM sensors_data";
		// The second argument is the number of bind parameters, 0 here because the SQL has none.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		Cursor _cursor = __db.query(_statement);
		try {
			// Column positions are looked up by name once, before the loop; a missing column makes
			// getColumnIndexOrThrow throw IllegalArgumentException.
			final int _cursorIndexOfUid =
				_cursor.getColumnIndexOrThrow("uid");
			final int _cursorIndexOfValues =
				_cursor.getColumnIndexOrThrow("values");
			final int _cursorIndexOfSensorType =
				_cursor.getColumnIndexOrThrow("sensorType");
			final int _cursorIndexOfTimestamp =
				_cursor.getColumnIndexOrThrow("timestamp");
			final int _cursorIndexOfExtraId =
				_cursor.getColumnIndexOrThrow("extraId");
			final int _cursorIndexOfRecipients =
				_cursor.getColumnIndexOrThrow("recipients");
			final int _cursorIndexOfAccuracy =
				_cursor.getColumnIndexOrThrow("accuracy");
			final List<SensorDataRecord> _result =
				new ArrayList<SensorDataRecord>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final SensorDataRecord _item;
				final List<Float> _tmpValues;
				_tmpValues =
					SensorDataTypeConverters.FloatListConverter.toList(_cursor.getString(_cursorIndexOfValues));
				final int _tmpSensorType;
				_tmpSensorType = _cursor.getInt(_cursorIndexOfSensorType);
				final long _tmpTimestamp;
				_tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
				final long _tmpExtraId;
				_tmpExtraId = _cursor.getLong(_cursorIndexOfExtraId);
				final Set<Recipient> _tmpRecipients;
				_tmpRecipients =
					SensorDataTypeConverters.RecipientSetTypeConverter.toSet(_cursor.getString(_cursorIndexOfRecipients));
				final int _tmpAccuracy;
				_tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
				// The constructor takes no uid, so the stored key is set on the field right after.
				// Its argument order differs from the column order, with accuracy before extraId.
				_item = new SensorDataRecord(
					_tmpValues,
					_tmpSensorType,
					_tmpTimestamp,
					_tmpRecipients,
					_tmpAccuracy,
					_tmpExtraId
				);
				_item.uid = _cursor.getLong(_cursorIndexOfUid);
				_result.add(_item);
			}
			return _result;
		} finally {
			// Closing the cursor and releasing the statement here returns the pooled query even if
			// a converter throws partway through the loop.
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<SensorDataRecord> findBySensor(int sensorType) {
		// Same row mapping as getAll, filtered to one sensor type and again without ordering.
		final String _sql = "SELECT * FROM sensors_data WHERE sensorType = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, sensorType);
		Cursor _cursor = __db.query(_statement);
		try {
			final int _cursorIndexOfUid =
				_cursor.getColumnIndexOrThrow("uid");
			final int _cursorIndexOfValues =
				_cursor.getColumnIndexOrThrow("values");
			final int _cursorIndexOfSensorType =
				_cursor.getColumnIndexOrThrow("sensorType");
			final int _cursorIndexOfTimestamp =
				_cursor.getColumnIndexOrThrow("timestamp");
			final int _cursorIndexOfExtraId =
				_cursor.getColumnIndexOrThrow("extraId");
			final int _cursorIndexOfRecipients =
				_cursor.getColumnIndexOrThrow("recipients");
			final int _cursorIndexOfAccuracy =
				_cursor.getColumnIndexOrThrow("accuracy");
			final List<SensorDataRecord> _result =
				new ArrayList<SensorDataRecord>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final SensorDataRecord _item;
				final List<Float> _tmpValues;
				_tmpValues =
					SensorDataTypeConverters.FloatListConverter.toList(_cursor.getString(_cursorIndexOfValues));
				final int _tmpSensorType;
				_tmpSensorType = _cursor.getInt(_cursorIndexOfSensorType);
				final long _tmpTimestamp;
				_tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
				final long _tmpExtraId;
				_tmpExtraId = _cursor.getLong(_cursorIndexOfExtraId);
				final Set<Recipient> _tmpRecipients;
				_tmpRecipients =
					SensorDataTypeConverters.RecipientSetTypeConverter.toSet(_cursor.getString(_cursorIndexOfRecipients));
				final int _tmpAccuracy;
				_tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
				_item = new SensorDataRecord(
					_tmpValues,
					_tmpSensorType,
					_tmpTimestamp,
					_tmpRecipients,
					_tmpAccuracy,
					_tmpExtraId
				);
				_item.uid = _cursor.getLong(_cursorIndexOfUid);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public int getNumberOfRows() {
		// COUNT(*) yields one row even on an empty table, holding 0.
		final String _sql = "SELECT COUNT(*) FROM sensors_data";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		Cursor _cursor = __db.query(_statement);
		try {
			final int _result;
			// The else branch covers a cursor with no row, which also gives 0.
			if (_cursor.moveToFirst()) {
				_result = _cursor.getInt(0);
			} else {
				_result = 0;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<SensorDataRecord> getFirst(int numOfRows) {
		// Lowest uid first. For example, with uids 5, 9, 12 and numOfRows 2 the result holds 5 and
		// 9. In SQLite a negative LIMIT means no limit, so -1 returns every row, and 0 returns
		// none.
		final String _sql = "SELECT * FROM sensors_data  ORDER BY uid ASC " +
			"LIMIT ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, numOfRows);
		Cursor _cursor = __db.query(_statement);
		try {
			final int _cursorIndexOfUid =
				_cursor.getColumnIndexOrThrow("uid");
			final int _cursorIndexOfValues =
				_cursor.getColumnIndexOrThrow("values");
			final int _cursorIndexOfSensorType =
				_cursor.getColumnIndexOrThrow("sensorType");
			final int _cursorIndexOfTimestamp =
				_cursor.getColumnIndexOrThrow("timestamp");
			final int _cursorIndexOfExtraId =
				_cursor.getColumnIndexOrThrow("extraId");
			final int _cursorIndexOfRecipients =
				_cursor.getColumnIndexOrThrow("recipients");
			final int _cursorIndexOfAccuracy =
				_cursor.getColumnIndexOrThrow("accuracy");
			final List<SensorDataRecord> _result =
				new ArrayList<SensorDataRecord>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final SensorDataRecord _item;
				final List<Float> _tmpValues;
				_tmpValues =
					SensorDataTypeConverters.FloatListConverter.toList(_cursor.getString(_cursorIndexOfValues));
				final int _tmpSensorType;
				_tmpSensorType = _cursor.getInt(_cursorIndexOfSensorType);
				final long _tmpTimestamp;
				_tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
				final long _tmpExtraId;
				_tmpExtraId = _cursor.getLong(_cursorIndexOfExtraId);
				final Set<Recipient> _tmpRecipients;
				_tmpRecipients =
					SensorDataTypeConverters.RecipientSetTypeConverter.toSet(_cursor.getString(_cursorIndexOfRecipients));
				final int _tmpAccuracy;
				_tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
				_item = new SensorDataRecord(
					_tmpValues,
					_tmpSensorType,
					_tmpTimestamp,
					_tmpRecipients,
					_tmpAccuracy,
					_tmpExtraId
				);
				_item.uid = _cursor.getLong(_cursorIndexOfUid);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<SensorDataRecord> getItemsForExtraId(long extraId) {
		// Only rows tagged with this extra id, in ascending uid order; an id with no rows gives an
		// empty list, not null.
		final String _sql = "SELECT * From sensors_data WHERE extraId = ? " +
			"ORDER BY uid ASC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, extraId);
		Cursor _cursor = __db.query(_statement);
		try {
			final int _cursorIndexOfUid =
				_cursor.getColumnIndexOrThrow("uid");
			final int _cursorIndexOfValues =
				_cursor.getColumnIndexOrThrow("values");
			final int _cursorIndexOfSensorType =
				_cursor.getColumnIndexOrThrow("sensorType");
			final int _cursorIndexOfTimestamp =
				_cursor.getColumnIndexOrThrow("timestamp");
			final int _cursorIndexOfExtraId =
				_cursor.getColumnIndexOrThrow("extraId");
			final int _cursorIndexOfRecipients =
				_cursor.getColumnIndexOrThrow("recipients");
			final int _cursorIndexOfAccuracy =
				_cursor.getColumnIndexOrThrow("accuracy");
			final List<SensorDataRecord> _result =
				new ArrayList<SensorDataRecord>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final SensorDataRecord _item;
				final List<Float> _tmpValues;
				_tmpValues =
					SensorDataTypeConverters.FloatListConverter.toList(_cursor.getString(_cursorIndexOfValues));
				final int _tmpSensorType;
				_tmpSensorType = _cursor.getInt(_cursorIndexOfSensorType);
				final long _tmpTimestamp;
				_tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
				final long _tmpExtraId;
				_tmpExtraId = _cursor.getLong(_cursorIndexOfExtraId);
				final Set<Recipient> _tmpRecipients;
				_tmpRecipients =
					SensorDataTypeConverters.RecipientSetTypeConverter.toSet(_cursor.getString(_cursorIndexOfRecipients));
				final int _tmpAccuracy;
				_tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
				_item = new SensorDataRecord(
					_tmpValues,
					_tmpSensorType,
					_tmpTimestamp,
					_tmpRecipients,
					_tmpAccuracy,
					_tmpExtraId
				);
				_item.uid = _cursor.getLong(_cursorIndexOfUid);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}
}

/*
 * Reads and writes a bundled SQLite database of election circuits, blocks, candidates and pickup
 * centres through static synchronized methods. Each public method builds a throwaway instance and
 * calls openDatabase, which copies the database out of the assets the first time and opens it
 * read-write. It then runs one query or one batch of statements and closes the database before
 * returning, so no connection outlives a call. Reads walk a cursor into beans or lists of beans.
 * Batch writes compile one statement, rebind it for each item and run every item inside a single
 * transaction.
 */
package com.gu.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.support.v4.resources.ResourceManager;
import android.text.TextUtils;

import com.gu.support.AppLog;
import com.gu.db.beans.CentreBean;
import com.gu.db.beans.ResultBean;
import com.gu.db.beans.CountBean;
import com.gu.db.beans.CandidateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances exist only inside this class's own static methods, and each one holds the database for
 * the length of a single call.
 */
public final class ElectionDb {

	/**
	 * Used by openDatabase to resolve the database file path and to copy it from the assets.
	 */
	private Context context;

	private ElectionDb(Context context) {
		this.context = context;
	}

	/**
	 * Returns the newest lastUpdatedOn among all candidates, or 0 when the cursor is null or has
	 * no row; the aggregate query yields a single row, so the loop reads it once.
	 */
	public synchronized static long getLastCandidateUpdate(Context context) {
		long update = 0;

		ElectionDb d = new ElectionDb(context);
		d.openDatabase();

		Cursor c = d.database.rawQuery("select max(lastUpdatedOn) from tblCandidates", null);
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				
				do {
					update = c.getLong(0);
				} while (c.moveToNext());
			}
			c.close();
		}

		d.database.close();

		return update;
	}

	
	
	/**
	 * Null until openDatabase runs; every public method closes it before returning.
	 */
	private SQLiteDatabase database;

	/**
	 * The only check is whether the file exists in the app's database directory, so a file left
	 * from an earlier copy is opened as it is and not replaced. Returns this, though the callers
	 * ignore the result.
	 */
	private ElectionDb openDatabase() {
		boolean dbexist = true;

		String filename = "ElectionsDB2014V1-0-2.sqlite";

		dbexist = !TextUtils.isEmpty(filename) && context.getDatabasePath(filename).exists();

		if (!dbexist) {
			// first run: copy the bundled database out of the assets
			AppLog.info("Copying database");
			ResourceManager.copyDatabaseFromAssetsToDir(context, filename, filename);
			AppLog.info("Database Copied Successfully");
		}

		// The flags include no create option, so opening relies on the copy step having already
		// put the file in place.
		this.database = SQLiteDatabase.openDatabase(context.getDatabasePath(filename).getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
		
		return this;
	}

	/**
	 * Finds the type 1 circuit that owns the given block number by joining tblCircuit to tblBlocks
	 * on both govid and circuitid. If several rows match, each pass of the loop overwrites ret, so
	 * the last row wins. Returns null when nothing matches.
	 */
	public synchronized static CentreBean getCircuit(Context context, int blockNumber) {

		ElectionDb d = new ElectionDb(context);
		d.openDatabase();

		String query = "SELECT DISTINCT a.id, a.govid, a.circuitid, a.description, a.descriptionEN, a.location, a.locationDescriptionEN, a.Address, a.Block, a.type, a.lat, a.lon, a.shortDesc, a.shortDescEN, a.mun, a.par from tblCircuit a,tblBlocks b where a.govid=b.govid AND a.circuitID=b.circuitID AND a.type=1 AND b.block=?";
		String[] args = { (blockNumber + "") };

		Cursor c = d.database.rawQuery(query, args);

		CentreBean ret = null;

		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				do {
					ret = new CentreBean(c.getInt(c.getColumnIndex("ID")), c.getInt(c.getColumnIndex("GovID")), c.getInt(c.getColumnIndex("CircuitID")), c.getString(c.getColumnIndex("Description")), c.getString(c.getColumnIndex("DescriptionEN")), c.getString(c.getColumnIndex("Location")), c.getString(c.getColumnIndex("LocationDescriptionEN")), c.getString(c.getColumnIndex("Address")), c.getString(c.getColumnIndex("Block")), c.getInt(c.getColumnIndex("type")), c.getString(c.getColumnIndex("Lat")), c.getString(c.getColumnIndex("Lon")), c.getString(c.getColumnIndex("ShortDesc")), c.getString(c.getColumnIndex("ShortDescEN")), c.getInt(c.getColumnIndex("Mun")), c.getInt(c.getColumnIndex("Par")));

				} while (c.moveToNext());
			}

			c.close();
		}

		d.database.close();

		return ret;
	}

	/**
	 * Returns every circuit of one governorate with the given type, ordered by CircuitID, as
	 * CentreBeans; the list is empty when none match.
	 */
	public synchronized static List getCircuits(Context context, int govId, int vtype) {
		 AppLog.info("in meethod....");
		
		ElectionDb d = new ElectionDb(context);
		
		  AppLog.info("After context....");
		d.openDatabase();
		  AppLog.info("Data base open....");
		List<CentreBean> al = new ArrayList<CentreBean>();
		String[] args = { (govId + ""), (vtype + "") };

		Cursor c = d.database.rawQuery("SELECT * FROM tblCircuit  where GovID = ? and type=? Order By CircuitID asc", args);
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				do {
					al.add(new CentreBean(c.getInt(c.getColumnIndex("ID")), c.getInt(c.getColumnIndex("GovID")), c.getInt(c.getColumnIndex("CircuitID")), c.getString(c.getColumnIndex("Description")), c.getString(c.getColumnIndex("DescriptionEN")), c.getString(c.getColumnIndex("Location")), c.getString(c.getColumnIndex("LocationDescriptionEN")), c.getString(c.getColumnIndex("Address")), c.getString(c.getColumnIndex("Block")), c.getInt(c.getColumnIndex("type")), c.getString(c.getColumnIndex("Lat")), c.getString(c.getColumnIndex("Lon")), c.getString(c.getColumnIndex("ShortDesc")), c.getString(c.getColumnIndex("ShortDescEN")), c.getInt(c.getColumnIndex("Mun")), c.getInt(c.getColumnIndex("Par"))));

				} while (c.moveToNext());
			}
			c.close();
		}
		  AppLog.info("Size....BY JORDAN"+ al.size());
		d.database.close();
		return al;

	}
	
	public synchronized static void updateCandidateImage(Context context, int downloaded, String cpr) {

		ElectionDb d = new ElectionDb(context);
		d.openDatabase();

		String[] args = new String[] { downloaded + "", cpr + "" };
		// imgDownload is set to the value of downloaded, and every row with that CPR is changed.
		String query = "update tblCandidates set imgDownload=? where CandidateCPR=?";

		d.database.execSQL(query, args);

		d.database.close();
	}
	
	/**
	 * Reuses one compiled UPDATE for each ResultBean and matches rows by serverid, which is taken
	 * from getRank. Beans map to columns as follows: name to name_ar, code to name_en, title to
	 * address_ar, subtitle to address_en, summary to lat, extra to lon, count to status and
	 * timestamp to lastUpdatedOn. A bean whose serverid has no row changes nothing.
	 */
	public synchronized static void updatePickupCentres(Context context, ArrayList<ResultBean> result) {

		ElectionDb d = new ElectionDb(context);
		d.openDatabase();

		AppLog.info("Total Updates are "+ result.size());
		SQLiteStatement sql = d.database.compileStatement( "update tblPickupCentres set name_ar=?, name_en=?, address_ar=?, address_en=?, lat=?, lon=?, status=?, lastUpdatedOn=? where serverid=?");

		// All the updates are committed together when endTransaction follows
		// setTransactionSuccessful, so the batch lands as one unit and not row by row.
		d.database.beginTransaction();

		for (ResultBean o : result) {

			sql.bindString(1, o.getName());
			sql.bindString(2, o.getCode());
			sql.bindString(3, o.getTitle());
			sql.bindString(4, o.getSubtitle());
			sql.bindString(5, o.getSummary());
			sql.bindString(6, o.getExtra());
			sql.bindLong(7, o.getCount());
			sql.bindLong(8, o.getTimestamp());
			sql.bindLong(9, o.getRank());

			sql.execute();
		}

		d.database.setTransactionSuccessful();
		d.database.endTransaction();
		sql.close();

		d.database.close();
	}

	/**
	 * Returns a two-entry list: index 0 holds the newest lastUpdatedOn and index 1 the highest
	 * serverid. An aggregate without GROUP BY always produces exactly one row, so both entries are
	 * added even when the table is empty.
	 */
	public synchronized static ArrayList getPickupCentreUpdateMarks(Context context) {

		ElectionDb d = new ElectionDb(context);
		d.openDatabase();

		Cursor c = d.database.rawQuery("select max(lastUpdatedOn), max(serverid) from tblPickupCentres", null);
		ArrayList lastUpdates = new ArrayList();

		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();

				do {
					lastUpdates.add(c.getLong(0));
					lastUpdates.add(c.getLong(1));
				} while (c.moveToNext());
			}

			c.close();
		}

		d.database.close();

		return lastUpdates;
	}

	
	/**
	 * Lists candidates with status 2 and Type 1, joined to their governorate and circuit names. A
	 * govId of 0 means all governorates; any other value adds a tc.GovID filter. The c1 to c14
	 * aliases keep the column names unique across the three tables. The constructor reads them in
	 * a different order from the SELECT: c14 (the English name) follows c5, and the names run c9,
	 * c11, c10, c12.
	 */
	public synchronized static List getType1Candidates(Context context,int govId) {
		ElectionDb d = new ElectionDb(context);
		d.openDatabase();

		List<CandidateBean> al = new ArrayList<CandidateBean>();
		
		String[] args = { (govId + "") };

		String query = "SELECT tc.ID as c1, tc.Type as c2, tc.CandidateNo as c3, tc.CandidateCPR as c4, tc.CandidateName as c5, tc.GovID as c6, tc.CircuitID as c7, tc.Status as c8, tg.Gov_Description as c9, tg.Gov_DescriptionE as c10, tcir.ShortDesc as c11, tcir.ShortDescEN as c12, tc.imgDownload as c13,tc.CandidateNameEN as c14  from tblCandidates tc, tblGov tg, tblCircuit tcir where tc.status = 2 and tc.Type=1 and tg.GovID=tc.GovID and tcir.GovID = tc.GovID and tcir.CircuitID=tc.CircuitID order by tc.govid asc, tc.CircuitID asc";
		if (govId != 0)
			query = "SELECT tc.ID as c1, tc.Type as c2, tc.CandidateNo as c3, tc.CandidateCPR as c4, tc.CandidateName as c5, tc.GovID as c6, tc.CircuitID as c7, tc.Status as c8, tg.Gov_Description as c9, tg.Gov_DescriptionE as c10, tcir.ShortDesc as c11, tcir.ShortDescEN as c12, tc.imgDownload as c13,tc.CandidateNameEN as c14  from tblCandidates tc, tblGov tg, tblCircuit tcir where tc.status = 2 and tc.Type=1 and tg.GovID=tc.GovID and tcir.GovID = tc.GovID and tcir.CircuitID=tc.CircuitID and tc.GovID=? order by tc.govid asc, tc.CircuitID asc";

		// The unfiltered query has no placeholder, so it gets no arguments; the filtered one binds
		// govId to its single ?.
		Cursor c = d.database.rawQuery(query, (govId == 0 ? null : args));
		
		
		
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				do {
					al.add(new CandidateBean(c.getInt(c.getColumnIndex("c1")), 
							c.getInt(c.getColumnIndex("c2")),
							c.getString(c.getColumnIndex("c3")),
							c.getString(c.getColumnIndex("c4")),
							c.getString(c.getColumnIndex("c5")),
							c.getString(c.getColumnIndex("c14")),
							c.getString(c.getColumnIndex("c9")),
							c.getString(c.getColumnIndex("c11")),
							c.getString(c.getColumnIndex("c10")),
							c.getString(c.getColumnIndex("c12")),
							c.getInt(c.getColumnIndex("c6")),
							c.getInt(c.getColumnIndex("c7")),
							c.getInt(c.getColumnIndex("c8")),
							c.getInt(c.getColumnIndex("c13"))
							));
				} while (c.moveToNext());

			}

			c.close();
		}

		d.database.close();

		return al;

	}
	
	
	
	/**
	 * Lists the blocks of one circuit as CountBean(ID, Block, GovID, CircuitID). There is no ORDER
	 * BY, so the rows come in whatever order SQLite returns them.
	 */
	public synchronized static List getBlocks(Context context, int govId, int cid) {
		ElectionDb d = new ElectionDb(context);
		d.openDatabase();
		String[] args = { (govId + ""), (cid + "") };
		List al = new ArrayList();

		Cursor c = d.database.rawQuery("SELECT * FROM tblBlocks  where GovID = ? AND CircuitID = ?", args);

		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				do {
					al.add(new CountBean(c.getInt(c.getColumnIndex("ID")), c.getInt(c.getColumnIndex("Block")), c.getInt(c.getColumnIndex("GovID")), c.getInt(c.getColumnIndex("CircuitID"))));
				} while (c.moveToNext());

			}

			c.close();
		}

		d.database.close();

		return al;

	}

	
	/**
	 * Inserts one row per ResultBean, using the same field-to-column mapping as
	 * updatePickupCentres. Here placeholder 8 is serverid (from getRank) and placeholder 9 is
	 * lastUpdatedOn (from getTimestamp), matching the column list, which is the reverse of the
	 * bind positions in the update statement.
	 */
	public synchronized static void insertPickupCentres(Context context, ArrayList<ResultBean> result) {

		ElectionDb d = new ElectionDb(context);
		d.openDatabase();

		AppLog.info("Total Updates are "+ result.size());
		SQLiteStatement sql = d.database.compileStatement( "INSERT into tblPickupCentres(name_ar, name_en, address_ar, address_en, lat, lon, status, serverid, lastUpdatedOn) VALUES(?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9)");

		d.database.beginTransaction();

		for (ResultBean o : result) {

			sql.bindString(1, o.getName());
			sql.bindString(2, o.getCode());
			sql.bindString(3, o.getTitle());
			sql.bindString(4, o.getSubtitle());
			sql.bindString(5, o.getSummary());
			sql.bindString(6, o.getExtra());
			sql.bindLong(7, o.getCount());
			sql.bindLong(8, o.getRank()); 
			sql.bindLong(9, o.getTimestamp());

			sql.execute();
		}

		d.database.setTransactionSuccessful();
		d.database.endTransaction();
		sql.close();

		d.database.close();
	}
	
	/**
	 * Reads only rows with status 1 and fills each ResultBean through the same mapping used for
	 * writing, so a centre inserted with count 1 comes back with its names, addresses, lat, lon
	 * and timestamp. Status and serverid are not selected, so they are never set on the returned
	 * beans.
	 */
	public synchronized static ArrayList getPickupCentres(Context context) {

		ElectionDb d = new ElectionDb(context);
		d.openDatabase();

		Cursor c = d.database.rawQuery("SELECT ID, name_ar, name_en, address_ar, address_en, lat, lon, lastUpdatedOn from tblPickupCentres where status=1", null);
		ArrayList pickupCentres = new ArrayList();

		if (c != null) {

			if (c.getCount() > 0) {
				c.moveToFirst();
				do {
					ResultBean res = new ResultBean();

					// The ID is read but not stored in the bean.
					c.getLong(0);								// ID
					res.setName(c.getString(1));				// name_ar
					res.setCode(c.getString(2));				// name_en
					res.setTitle(c.getString(3));				// address_ar
					res.setSubtitle(c.getString(4));			// address_en
					res.setSummary(c.getString(5));				// lat
					res.setExtra(c.getString(6));				// lon
					res.setTimestamp(c.getLong(7));				// updatedOn

					pickupCentres.add(res);
				} while (c.moveToNext());
			}

			c.close();
		}

		d.database.close();

		return pickupCentres;
	}
	
	/**
	 * Works the same way as getType1Candidates, except that it keeps candidates with Type 2.
	 */
	public synchronized static List getType2Candidates(Context context,int govId) {
		ElectionDb d = new ElectionDb(context);
		
		d.openDatabase();

		List<CandidateBean> al = new ArrayList<CandidateBean>();
		
		String[] args = { (govId + "") };

		String query = "SELECT tc.ID as c1, tc.Type as c2, tc.CandidateNo as c3, tc.CandidateCPR as c4, tc.CandidateName as c5, tc.GovID as c6, tc.CircuitID as c7, tc.Status as c8, tg.Gov_Description as c9, tg.Gov_DescriptionE as c10, tcir.ShortDesc as c11, tcir.ShortDescEN as c12, tc.imgDownload as c13,tc.CandidateNameEN as c14  from tblCandidates tc, tblGov tg, tblCircuit tcir where tc.status = 2 and tc.Type=2 and tg.GovID=tc.GovID and tcir.GovID = tc.GovID and tcir.CircuitID=tc.CircuitID order by tc.govid asc, tc.CircuitID asc";
		if (govId != 0)
			query = "SELECT tc.ID as c1, tc.Type as c2, tc.CandidateNo as c3, tc.CandidateCPR as c4, tc.CandidateName as c5, tc.GovID as c6, tc.CircuitID as c7, tc.Status as c8, tg.Gov_Description as c9, tg.Gov_DescriptionE as c10, tcir.ShortDesc as c11, tcir.ShortDescEN as c12, tc.imgDownload as c13,tc.CandidateNameEN as c14  from tblCandidates tc, tblGov tg, tblCircuit tcir where tc.status = 2 and tc.Type=2 and tg.GovID=tc.GovID and tcir.GovID = tc.GovID and tcir.CircuitID=tc.CircuitID and tc.GovID=? order by tc.govid asc, tc.CircuitID asc";

		// here we are filtering type2

		Cursor c = d.database.rawQuery(query, (govId == 0 ? null : args));
		
		
		
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				do {
					 AppLog.info("Error at ");
					al.add(new CandidateBean(c.getInt(c.getColumnIndex("c1")), 
							c.getInt(c.getColumnIndex("c2")),
							c.getString(c.getColumnIndex("c3")),
							c.getString(c.getColumnIndex("c4")),
							c.getString(c.getColumnIndex("c5")),
							c.getString(c.getColumnIndex("c14")),
							c.getString(c.getColumnIndex("c9")),
							c.getString(c.getColumnIndex("c11")),
							c.getString(c.getColumnIndex("c10")),
							c.getString(c.getColumnIndex("c12")),
							c.getInt(c.getColumnIndex("c6")),
							c.getInt(c.getColumnIndex("c7")),
							c.getInt(c.getColumnIndex("c8")),
							c.getInt(c.getColumnIndex("c13"))
							));
				} while (c.moveToNext());

			}

			c.close();
		}

		d.database.close();

		return al;

	}
	/**
	 * Updates candidates matched by CandidateCPR and resets imgDownload to 0 on every matched row.
	 * Status is taken from getVotes. For example, a bean with type 1, votes 2 and cpr X gives row
	 * X status 2 and type 1, so it then appears in getType1Candidates. Its timestamp becomes
	 * lastUpdatedOn, which getLastCandidateUpdate reports as the newest value.
	 */
	public synchronized static void updateCandidates(Context context, ArrayList<CandidateBean> candidates) {

		ElectionDb d = new ElectionDb(context);
		d.openDatabase();

		AppLog.info("Total Updates are "+ candidates.size());
		// A CPR that matches no row updates nothing, and a CPR that matches several rows updates
		// all of them.
		SQLiteStatement sql = d.database.compileStatement("update tblCandidates set imgDownload=0, type=?, CandidateName=?, CandidateNameEN=?, status=?, lastUpdatedOn=? where CandidateCPR=?");

		d.database.beginTransaction();

		for (CandidateBean o : candidates) {

			sql.bindLong(1, o.getType());
			sql.bindString(2, o.getNameAr());
			sql.bindString(3, o.getNameEn());
			sql.bindLong(4, o.getVotes());
			sql.bindLong(5, o.getTimestamp());
			sql.bindString(6, o.getCpr());
			sql.execute();
		}

		d.database.setTransactionSuccessful();
		d.database.endTransaction();
		sql.close();

		d.database.close();
	}

	

}

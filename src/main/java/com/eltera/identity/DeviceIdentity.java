/*
 * Holds the device identifiers mid, tid, channel, gid and uid in one process-wide instance. Each
 * is stored as a CipherUtil-encrypted file under Android/data/ on external storage. init keeps the
 * context and hands IdentityInitTask to a pool thread. That task reads the install channel and
 * migrates older files, then fills each identifier in turn. Each one comes from its stored file if
 * present; otherwise it is generated, read from a properties entry inside the APK, or fetched over
 * HTTP. Until the task reaches a field, its getter returns null.
 */
package com.eltera.identity;

import android.content.Context;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltera.tools.net.HttpClient;
import com.eltera.tools.net.UrlSigner;
import com.eltera.tools.util.AppUtils;
import com.eltera.tools.util.CipherUtil;
import com.eltera.tools.util.Logger;
import com.eltera.tools.util.Md5Utils;
import com.eltera.tools.util.MobileInfo;
import com.eltera.tools.util.ThreadPoolUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class DeviceIdentity {

	/**
	 * Evaluated once at class load. The trailing slash lets file names be appended directly.
	 */
	private static final String ROOT_PATH = Environment.getExternalStorageDirectory() + "/Android/data/";
	public static final String EMPTY = String.valueOf( new char[]{} );

	private static DeviceIdentity instance = null;

	/**
	 * Created lazily on first call, with no locking.
	 */
	public static DeviceIdentity getInstance() {
		if (instance == null) {
			instance = new DeviceIdentity();
		}
		return instance;
	}

	private DeviceIdentity() {

	}

	/**
	 * Set by init and read by the background task and the APK readers.
	 */
	Context context;
	/**
	 * Filled from the InstallChannel meta-data. If that key is absent the value is null, and
	 * isOtherChannel then returns true.
	 */
	String installChannel;

	public void init(Context context) {
		this.context = context;
		// initTask
		ThreadPoolUtils.execute( new IdentityInitTask( this ) );
	}

	/**
	 * mkdir creates only the final directory. A false result is not checked or logged.
	 */
	final void createRootPath() {
		try {
			File myPath = new File( ROOT_PATH );
			if (!myPath.exists()) {
				myPath.mkdir();
			}
		} catch (Exception ex) {
			Logger.logError( "Identity:", "createRootPath error", ex );
		}
	}

	/** 获取 mid */
	final void initMid() {
		// A stored value always wins. Only when it is missing is a new mid derived and saved, so
		// it repeats on later starts while the file survives.
		mid = readDataFromSdcard( ".mid" );

		// 如果mid为空，进行mid合成
		if (isEmpty( mid )) {
			mid = generateMid();
			if (!isEmpty( mid ))
				writeDataToSdcard( "", mid );
		}
	}

	/** 获取 tid */
	final void initTid() {
		// With no stored tid, the channels matched by isJiayouChannel, isErweimaChannel or
		// isChannelEmpty read it from the APK properties. Other channels take a fixed value
		// instead.
		tid = readDataFromSdcard( "" );

		if (isEmpty( tid )) {
			if (isJiayouChannel() || isErweimaChannel() || isChannelEmpty()) {
				tid = readRouterChannelTid( context );
				if (!isEmpty( tid )) {
					writeDataToSdcard( "", tid );
				}
			} else if (isOtherChannel()) {
				tid = "";
				writeDataToSdcard( "", tid );
			}
		}
	}

	/**
	 * 获取 channel
	 */
	final void initChannel() {
		// The stored channel wins over installChannel, so a value saved earlier is kept even if
		// the install channel changes.
		channel = readDataFromSdcard( "" );

		if (isEmpty( channel )) {
			channel = installChannel;
			if (!isEmpty( channel )) writeDataToSdcard( "", channel );
		}
	}

	/** 获取 gid */
	final void initGid() {
		// A stored gid returns at once. Otherwise it is looked up in the APK only when
		// isChannelEmpty holds.
		gid = readDataFromSdcard( "" );

		if (!isEmpty( gid ))// gid != null
			return;

		if (isChannelEmpty()) {
			gid = readGameChannelGid( context );
			if (!isEmpty( gid )) writeDataToSdcard( "", gid );
		}
	}

	/** 获取 uid */
	final void initUid() {
		// With no stored uid, this makes a blocking network request on the task thread.
		uid = readDataFromSdcard( ".uid" );

		if (isEmpty( uid )) requestUserName();
	}

	/**
	 * GET_USERINFO
	 */
	private void requestUserName() {
		// The mid is both signed into the URL by UrlSigner and posted as a form field. uid is
		// stored only when errno is 0 and data.flag is 1, taking data.data.username. Any exception
		// is swallowed and uid keeps its old value, including a missing flag whose null fails to
		// unbox.
		try {
			HashMap<String, String> params = new HashMap<>( 1 );
			params.put( "", getMid() );

			String apiUrl = "http://v2.advert.vendor.example/api_android/user_info";
			apiUrl = UrlSigner.buildSignedUrl( apiUrl, params );

			Request.Builder requestBuilder = new Request.Builder();
			FormBody.Builder fields = new FormBody.Builder();
			fields.add( "", getMid() );
			final Request request = requestBuilder.url( apiUrl ).post( fields.build() ).build();
			// execute blocks the calling thread until the response arrives.
			final Response response = HttpClient.getInstance().getClient().newCall( request ).execute();

			if (response.isSuccessful()) {
				JSONObject obj = JSON.parseObject( response.body().string() );
				if (obj.getIntValue( "errno" ) == 0) {
					obj = obj.getJSONObject( "data" );
					if (obj.getInteger( "flag" ) == 1) {
						uid = obj.getJSONObject( "data" ).getString( "username" );
						writeDataToSdcard( "", uid );
					}
				}
			}
		} catch (Exception e) {
		}
	}

	private String mid;

	/** 获取Mid */
	public final String getMid() {
		return this.mid;
	}

	private String tid;

	/**
	 * 设置Tid
	 */
	public final void setTid(String tid) {
		// An empty argument is ignored and the current tid is kept.
		if (!isEmpty( tid )) {
			this.tid = tid;
			writeDataToSdcard( "", tid );
		}
	}

	/**
	 * 获取 tid
	 * 注意，tid为空时按渠道返回"777"或""
	 */
	public final String getTid() {
		// The fallback is not stored, so isTidEmpty still returns true after this.
		return isEmpty( tid ) ? (isOtherChannel() ? "" : "777") : tid;
	}


	/**
	 * tid为空时返回true
	 */
	public boolean isTidEmpty() {
		return isEmpty( tid );
	}

	/** 判断 tid 是否无效 */
	public boolean isTidInvalid() {
		// A null tid gives false here.
		return "".equals( tid ) || "777".equals( tid );
	}

	private String channel;

	/** 获取 渠道 id */
	public final String getChannel() {
		return this.channel;
	}

	private String gid;

	private String uid;

	/** 获取 用户 uid */
	public final String getUid() {
		return this.uid;
	}

	/**
	 * 把老版本的mid，tid转存下来
	 */
	final void transferOldData() {
		// Each old file is copied only when the new file does not exist yet. This runs before
		// initMid and initTid so they pick up migrated values. The two try blocks let a tid
		// failure leave the mid migration running.
		String apath = Environment.getExternalStorageDirectory() + "/video/";
		try {
			// 空状态读旧的tid
			File oldFile = new File( apath + "" );
			File newFile = new File( ROOT_PATH + "" );
			if (!newFile.exists()) {
				if (oldFile.isFile()) {
					String tid = readFile( apath + "" );
					if (!isEmpty( tid )) writeDataToSdcard( "", tid );
				} else {
					// A second, older location that is checked only when the first old tid file is
					// not a file.
					File con = new File( Environment.getExternalStorageDirectory() + "/elteraMarket/con.dat" );
					if (con.isFile()) {
						String tid = readFile( con.getAbsolutePath() );
						if (!isEmpty( tid )) writeDataToSdcard( "", tid );
					}
				}
			}
		} catch (Exception ex) {
			Logger.logError( "Identity:", "TransferOldData error1", ex );
		}

		try {
			// 空状态读旧的mid
			File oldFile = new File( apath + ".config.dat" );
			File newFile = new File( ROOT_PATH + ".mid" );
			if (!newFile.exists()) {
				if (oldFile.isFile()) {
					String mid = readFile( apath + ".config.dat" );
					if (!isEmpty( mid )) writeDataToSdcard( "", mid );
				}
			}
		} catch (Exception ex) {
			Logger.logError( "Identity:", "TransferOldData error2", ex );
		}
	}

	private boolean isErweimaChannel() {
		return "erweima_770999".equals( installChannel );
	}

	private boolean isChannelEmpty() {
		return "".equals( installChannel );
	}

	private boolean isOtherChannel() {
		return !("huochezhan_830999".equals( installChannel ) || "jiayouzhan_660999".equals( installChannel ) || "".equals( installChannel ) || "gonggong_990999".equals( installChannel ) || "".equals( installChannel ));
	}

	private boolean isJiayouChannel() {
		return "jiayouzhan_660999".equals( installChannel ) || "".equals( installChannel );
	}

	/**
	 * Reads the first line of META-INF/eltera.properties inside the installed APK and returns the
	 * text after the first '='. For example, "key=abc" yields "abc". A missing entry, an empty
	 * file or a line without '=' yields "".
	 */
	private String readRouterChannelTid(Context context) {
		ZipFile zipfile = null;
		InputStream is = null;
		String apk_file = context.getApplicationInfo().sourceDir;

		BufferedReader bfreader = null;
		try {
			zipfile = new ZipFile( apk_file );
			ZipEntry zipentry = zipfile.getEntry( "META-INF/eltera.properties" );
			if (zipentry != null) {
				is = zipfile.getInputStream( zipentry );
			} else {
				return "";
			}
			bfreader = new BufferedReader( new InputStreamReader( is ) );
			// 只读取第一行
			String line = bfreader.readLine();
			if (line != null) {
				int index = line.indexOf( "=" );
				if (index != -1) {
					return line.substring( index + 1 );
				}
			}
		} catch (Exception e) {
			Logger.logError( "Identity:", "getRouterChannelTid error",e );
		} finally {
			// Each close has its own try, so one failure does not skip the rest.
			if (bfreader != null) {
				try {
					bfreader.close();
				} catch (IOException ex) {
				}
			}
			if (zipfile != null) {
				try {
					zipfile.close();
				} catch (IOException ex) {
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException ex) {
				}
			}
		}
		return "";
	}

	/**
	 * Same APK entry as readRouterChannelTid, but every line is scanned. The value after '=' on
	 * the first matching line is returned, or "" if none matches.
	 */
	private String readGameChannelGid(Context context) {
		ZipFile zipfile = null;
		InputStream is = null;
		String apk_file = context.getApplicationInfo().sourceDir;

		BufferedReader bfreader = null;
		try {
			zipfile = new ZipFile( apk_file );
			ZipEntry zipentry = zipfile.getEntry( "META-INF/eltera.properties" );
			if (zipentry != null) {
				is = zipfile.getInputStream( zipentry );
			} else {
				return "";
			}
			bfreader = new BufferedReader( new InputStreamReader( is ) );
			for (String line = bfreader.readLine(); line != null; line = bfreader.readLine()) {
				if (line.contains( "" )) {
					int index = line.indexOf( "=" );
					if (index != -1) {
						return line.substring( index + 1 );
					}
				}
			}
		} catch (Exception e) {
			Logger.logError( "Identity:", "getGameChannelGid error",e );
		} finally {
			if (bfreader != null) {
				try {
					bfreader.close();
				} catch (IOException ex) {
				}
			}
			if (zipfile != null) {
				try {
					zipfile.close();
				} catch (IOException ex) {
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException ex) {
				}
			}
		}
		return "";
	}

	/**
	 * Missing files, empty content and decryption exceptions all return "", so callers treat
	 * corrupt data as absent.
	 */
	private String readDataFromSdcard(String filename) {
		try {
			String data = readFile( ROOT_PATH + filename );
			if (!isEmpty( data )) {
				return CipherUtil.decrypt( data, EMPTY );
			}
		} catch (Exception e) {
			Logger.logError( "Identity:", "readDataFromSdcard error",e );
		}
		return "";
	}

	/**
	 * Writes only when external storage is mounted and src is non-empty, otherwise it returns
	 * false. Any existing file is deleted, then the encrypted text is written as platform-default
	 * bytes.
	 */
	private boolean writeDataToSdcard(String filename, String src) {
		try {
			String state = Environment.getExternalStorageState();
			if (Environment.MEDIA_MOUNTED.equals( state ) && !isEmpty( src )) {// mounted
				File file = new File( ROOT_PATH + filename );
				if (file.isFile()) {
					file.delete();
				}
				FileOutputStream fos = new FileOutputStream( file );
				try {
					fos.write( CipherUtil.encrypt( src, EMPTY ).getBytes() );
				} finally {
					fos.close();
				}
				return true;
			}
		} catch (Exception e) {
			Logger.logError( "Identity:", "writeData2Sdcard error",e );
		}
		return false;
	}


	/**
	 * Treats null and zero length alike.
	 */
	private static final boolean isEmpty(String val) {
		return val == null || val.length() <= 0;
	}

	/** 生成设备Mid */
	private String generateMid() {
		// Any null part is appended as the text "null". The same three inputs always hash to the
		// same mid.
		MobileInfo mobile = MobileInfo.getInstance( context );

		StringBuilder sb = new StringBuilder();
		sb.append( AppUtils.getHardwareInfo( context ) ).append( mobile.getDeviceId() ).append( MobileInfo.getAndroidId( context ) );

		return Md5Utils.md5Upper( sb.toString() );
	}

	/**
	 * Sizes the buffer from available(), reads once and decodes with the platform charset. A
	 * missing file or any exception gives "".
	 */
	private static String readFile(String path) {
		FileInputStream in = null;
		try {
			File file = new File( path );
			if (!file.isFile()) {
				return "";
			}
			in = new FileInputStream( file );
			byte[] buf = new byte[in.available()];
			in.read( buf );
			return new String( buf );
		} catch (Exception e) {
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ex) {
				}
			}
		}
		return "";
	}
}

/*
 * Process-wide dictionary store loaded from encrypted, gzipped assets. The constructor reads a DES
 * key string from the dkey asset, or from skey if that fails, each decrypted with the Base64 SHA
 * hash of the app's signing certificate. The key then decrypts the english and hindi assets, each
 * a count followed by word and id pairs, which fill a word-to-id index per language and the shared
 * idToWord map. Meanings are read on demand from plain gzipped assets named by the id rounded down
 * to a hundred.
 */
package com.evvadex.apps.english.hindi.dictionary;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DictionaryRepository {
	/**
	 * Volatile so other threads see progress: 0 to 49 during English, 50 to 99 during Hindi.
	 */
	private static volatile int loadProgress=0;
	
	/**
	 * Volatile so the double-checked locking in getInstance publishes a fully built repository.
	 */
	private static volatile DictionaryRepository instance = null;

	private TreeMap englishIndex = null; //store the index
	private TreeMap hindiIndex = null;   //store the index
	/**
	 * Keyed by Integer id; loadDictionaries replaces this with a HashMap holding ids from both
	 * languages.
	 */
	private Map idToWord = new TreeMap();
	
	private Context context = null;
	
	/**
	 * Stacks the asset, DES decryption, gzip and a Java object stream; DESKeySpec uses the first 8
	 * key bytes and throws InvalidKeyException when there are fewer.
	 */
	private ObjectInputStream openEncryptedStream(String filename, String key) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
		byte[] rawKey = key.getBytes();
		DESKeySpec dks = new DESKeySpec(rawKey);
		SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
		SecretKey sk = skf.generateSecret(dks);
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.DECRYPT_MODE, sk);
		return new ObjectInputStream(new GZIPInputStream (new CipherInputStream(context.getAssets().open(filename),cipher)));
	}
	
	private String[] loadMeanings(int index) {
		
		// Each asset holds 100 entries: index 237 opens asset 200 and skips 37 entries.
		int bucketId = index/100*100;
		
		List meanings = new ArrayList();
		
		try {
			ObjectInputStream meaningStream = new ObjectInputStream(new GZIPInputStream(context.getAssets().open(bucketId+"")));
			index = index%100;
			
			// skip the entries before this one; each ends with -1
			while(index > 0) {
				int next = meaningStream.readInt();
				if(next== -1) {
					index--;
				}
			}
			int meaning;
			while((meaning=meaningStream.readInt()) != -1) {
					// Ids missing from idToWord add null meanings.
					meanings.add(idToWord.get(meaning));
			}
			meaningStream.close();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// On a read error the meanings collected so far are returned, possibly none.
		return (String[]) meanings.toArray(new String[meanings.size()]);
	}
	
	private String readKey(String file) {
		String keyString = null;
		try{
			ObjectInputStream keyStream = openEncryptedStream(file, this.getSignatureHash());
			keyString = (String) keyStream.readObject();
		} catch(InvalidKeyException | InvalidKeySpecException | NoSuchAlgorithmException | NoSuchPaddingException | ClassNotFoundException | IOException f){}
		
		// Null on any failure, which getKey treats as the signal to try the next asset.
		return keyString;
	}
	
	public static boolean isLoaded() {
		return (instance!=null);
	}
	
	private void loadDictionaries() {
		
		try {
			//load english
			ObjectInputStream englishStream = openEncryptedStream("english", getKey());
			
			englishIndex = new TreeMap();
			idToWord = new HashMap();
			
			int englishCount = englishStream.readInt();
			
			for(int i = 0; i<englishCount; i++) {
				String key = englishStream.readUTF();
				int value = englishStream.readInt();
				englishIndex.put(key, value);
				idToWord.put(value, key);
				// The float product is cast before dividing: with 1000 words, i of 500 gives
				// 25000/1000 = 25.
				loadProgress = (int)(i*50f)/englishCount;
			}
			
			englishStream.close();
			
			//load hindi
			ObjectInputStream hindiStream = openEncryptedStream("hindi", getKey());
			hindiIndex = new TreeMap();
			
			int hindiCount = hindiStream.readInt();
			
			for(int i = 0; i<hindiCount; i++) {
				String key = hindiStream.readUTF();
				int value = hindiStream.readInt();
				hindiIndex.put(key, value);
				idToWord.put(value, key);
				loadProgress = (int)(i*50f)/hindiCount+50;
			}
			
			hindiStream.close();

			// drop the first two keys, then the second of the remaining ones
			hindiIndex.remove(hindiIndex.firstKey());
			hindiIndex.remove(hindiIndex.firstKey());
			
			Iterator it = hindiIndex.entrySet().iterator();
			it.next();
			it.next();
			it.remove();
			
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (OptionalDataException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
	}
	
	private String getKey() {
		String keyString = readKey("dkey");
		if(keyString == null) {
			keyString = readKey("skey");
		}
		return keyString;
	}
	
	private String getSignatureHash() {
		String hash = "";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// With several signing certificates only the last one's hash is kept; Base64.DEFAULT
			// ends it with a line break that becomes part of the key.
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				hash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
			}
		} catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e){ }

		return hash;
	}
	
	private DictionaryRepository(Context context) {
		this.context = context;
		// Loading runs synchronously on the thread that first calls getInstance.
		loadDictionaries();

	}
	
	public final String[] getMeaningsByHindiWord(String word) {		
		// A word missing from the index unboxes null and throws NullPointerException.
		return loadMeanings(((Integer)hindiIndex.get(word)).intValue());
	}
	
	public final List getHindiWords() {
		List words = new ArrayList();

		// Returns a new list of the keys in sorted order, so callers may change it.
		words.addAll(hindiIndex.keySet());

		return words;
	}
	public final String[] getMeaningsByEnglishWord(String word ) {
		return loadMeanings(((Integer)englishIndex.get(word)).intValue());
	}
	
	public final List getEnglishWords() {
		List words = new ArrayList();

		words.addAll(englishIndex.keySet());

		return words;
	}
	
	public static int getLoadProgress(){
			return loadProgress;
	}
	
	public static DictionaryRepository getInstance(Context context) {
		if(instance == null) {
			synchronized (DictionaryRepository.class) {
				if(instance == null) {
					// The first caller's context is kept for all later asset reads.
					instance = new DictionaryRepository(context);
				}
			}
		}
		
		return instance;
	}	
}

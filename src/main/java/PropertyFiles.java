/*
 * Reads and writes key/value pairs in Java properties files whose paths, log messages and store
 * header come from the static strings table. readProperty and readProperties reload their file on
 * every call and return null or an empty map instead of throwing. saveProperty loads the existing
 * entries, adds or replaces one key and rewrites the whole file. I/O failures are logged through
 * log and reported only by the return value.
 */
import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PropertyFiles {
	private static final Logger log;
	public static boolean enabled;
	public static int mode;
	/**
	 * Indexed by position: entries 0, 2, 5 and 6 are file paths, 1, 3 and 4 are log messages, and
	 * 7 is the header passed to Properties.store.
	 */
	private static final String[] strings;

	static {
		strings = new String[] { decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
				decode("") };
		log = LoggerFactory.getLogger(decode(""));
		enabled = false;
	}

	/**
	 * Decodes a stored string by XOR-ing each character with a rotating five-value key.
	 */
	private static String decode(final String encoded) {
		// Position i is XOR-ed with key number i % 5, so position 7 uses 7 % 5 = 2, key 34;
		// applying decode twice gives back the input.
		final char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
				case 0:
					key = 76;
					break;
				case 1:
					key = 22;
					break;
				case 2:
					key = 34;
					break;
				case 3:
					key = 76;
					break;
				default:
					key = 20;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public static boolean saveProperty(final String key, final String value) {
		final File file = new File(strings[5]);
		BufferedInputStream bis = null;
		Properties storedProperties = null;
		try {
			bis = new BufferedInputStream(new FileInputStream(strings[6]), 8192);
			storedProperties = new Properties();
			storedProperties.load(bis);
		} catch (Exception e) {
			// the existing properties could not be read: start from an empty set
			storedProperties = null;
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (Exception e) {
				}
			}
		}

		BufferedWriter bw = null;
		try {
			// Every loaded entry is copied before key is set, so an existing value under the same
			// name is replaced.
			bw = new BufferedWriter(new FileWriter(file));
			final Properties newProperties = new Properties();
			if (storedProperties != null) {
				for (final String name : storedProperties.stringPropertyNames()) {
					newProperties.setProperty(name, storedProperties.getProperty(name));
				}
			}
			newProperties.setProperty(key, value);
			newProperties.store(bw, strings[7]);
		} catch (Exception e1) {
			log.error(strings[4], e1.getMessage());
			// Only write failures return false; a failed read still leads to a write holding just
			// the new key.
			return false;
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (Exception e2) {
				}
			}
		}
		return true;
	}

	public static String readProperty(final String propertyName) {
		BufferedInputStream bis = null;
		try {
			bis = new BufferedInputStream(new FileInputStream(strings[0]), 8192);
			final Properties prop = new Properties();
			prop.load(bis);
			return prop.getProperty(propertyName);
		} catch (Exception e) {
			log.error(strings[1], propertyName, e.getMessage());
			// Null comes both from a missing key and from a failed read.
			return null;
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (Exception e) {
				}
			}
		}
	}

	public static Map<String, String> readProperties(final String... propertyNames) {
		BufferedInputStream bis = null;
		try {
			bis = new BufferedInputStream(new FileInputStream(strings[2]), 8192);
			final Properties properties = new Properties();
			properties.load(bis);
			final Map<String, String> values = new HashMap<String, String>();
			// Names absent from the file are left out of the map, not mapped to null.
			for (final String property : propertyNames) {
				final String value = properties.getProperty(property);
				if (value != null) {
					values.put(property, value);
				}
			}
			return values;
		} catch (Exception e) {
			log.error(strings[3], e.getMessage());
			// On any failure the caller gets a new empty map.
			return new HashMap<String, String>();
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (Exception e1) {
				}
			}
		}
	}
}

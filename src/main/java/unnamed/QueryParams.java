/*
 * Map of request parameters; it hands every Map call to a private HashMap and can render itself as
 * a URL query string or its UTF-8 bytes. HttpRequest appends the string to its URL, and
 * PostRequest sends the bytes as its form body.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class QueryParams implements Map<String, String>  {

	
	private Map<String, String> map = new HashMap<String, String>();

	@Override
	public void clear() {
		map.clear();
	}

	@Override
	public boolean containsKey(Object key) {
		return map.containsKey(key);
	}

	@Override
	public boolean containsValue(Object value) {
		return map.containsValue(value);
	}

	@Override
	public Set<java.util.Map.Entry<String, String>> entrySet() {
		// Returns the backing map's live view, so changes made through it alter the parameters.
		return map.entrySet();
	}

	@Override
	public String get(Object key) {
		return map.get(key);
	}

	@Override
	public boolean isEmpty() {
		return map.isEmpty();
	}

	@Override
	public Set<String> keySet() {
		return map.keySet();
	}

	@Override
	public String put(String key, String value) {
		return map.put(key, value);
	}

	@Override
	public void putAll(
			Map<? extends String, ? extends String> data) {
		map.putAll(data);
	}

	@Override
	public String remove(Object key) {
		return map.remove(key);
	}

	@Override
	public int size() {
		return map.size();
	}

	@Override
	public Collection<String> values() {
		return map.values();
	}
	
	/**
	 * Joins pairs with "&" and URL-encodes values as UTF-8 while leaving keys as given; a null
	 * value gives a bare key. For example, {q="a b", f=null} gives "q=a+b&f" or "f&q=a+b", since
	 * HashMap order is not fixed. An empty map gives "".
	 */
	public final String toQueryString(){
		StringBuilder sb = new StringBuilder();
		String v;
		Set<String> keySet = map.keySet();
		
		for(String key : keySet){
			if(sb.length() > 0) sb.append("&");
			sb.append(key);
			v = map.get(key);
			if(v != null){
				sb.append("=");
            	// If encoding fails, the pair is left as "key=" with no value.
            	try {
					String value = URLEncoder.encode(v,"UTF-8");
					sb.append(value);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
        	}
		}
		
		return sb.toString();
	}

	/**
	 * Returns null only if UTF-8 encoding fails; PostRequest uses the result directly as its body.
	 */
	public final byte[] toBytes(){
		byte[] data = null;
		try {
			data = toQueryString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return data;
	}
}

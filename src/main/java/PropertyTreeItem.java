/*
 * A JavaFX tree node that also remembers its ItemOwner and carries an arbitrary key-value property
 * map, created lazily on first put.
 */
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.TreeItem;

public final class PropertyTreeItem<T> extends TreeItem<T> {
	private final ItemOwner owner;

	/**
	 * Stays null until the first putProperty, so nodes without properties allocate no map.
	 */
	private HashMap<Object, Object> properties = null;

	public PropertyTreeItem(ItemOwner owner, T value) {
		super(value);
		// Chủ sở hữu của nút
		this.owner = owner;
	}
	
	public PropertyTreeItem(ItemOwner owner, T value, Node icon) {
		super(value, icon);
		this.owner = owner;
	}
	
	public ItemOwner getOwner() { return owner; }
	
	public void putProperty(Object key, Object value) {
		if (properties == null) {
			properties = new HashMap<>();
			properties.put(key, value);
		}
		else
			properties.put(key, value);
	}

	public Object getProperty(Object key) {
		if (properties == null)
			return null;
		return properties.get(key);
	}

	public Object getPropertyOrDefault(Object key, Object def) {
		if (properties == null)
			return def;
		
		// Uses containsKey, so a key stored with a null value returns null rather than def.
		return properties.containsKey(key) ?
				properties.get(key) :
				def;
	}
}

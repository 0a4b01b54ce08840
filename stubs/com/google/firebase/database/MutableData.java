// Stand-in for com.google.firebase:firebase-database (not served): the data a transaction reads and changes.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MutableData {
    private static final class Holder {
        Object value;
    }

    private final Holder holder;
    private final List<String> path;

    MutableData(Object node) {
        this(new Holder(), new ArrayList<>());
        holder.value = node;
    }

    private MutableData(Holder holder, List<String> path) {
        this.holder = holder;
        this.path = path;
    }

    Object rootValue() {
        return holder.value;
    }

    private Object node() {
        return Values.child(holder.value, path);
    }

    public MutableData child(String pathString) {
        return new MutableData(holder, Values.concat(path, Values.path(pathString)));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Object getValue() {
        return Values.toJava(node());
    }

    public <T> T getValue(Class<T> valueType) {
        return CustomClassMapper.convert(Values.toJava(node()), valueType);
    }

    public void setValue(Object value) {
        holder.value = Values.with(holder.value, path, 0, Values.normalize(value));
    }

    public boolean hasChild(String pathString) {
        return Values.child(node(), Values.path(pathString)) != null;
    }

    public boolean hasChildren() {
        return node() instanceof Map;
    }

    public long getChildrenCount() {
        Object node = node();
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    public Iterable<MutableData> getChildren() {
        List<MutableData> children = new ArrayList<>();
        Object node = node();
        if (node instanceof Map) {
            for (Object key : ((Map<?, ?>) node).keySet()) children.add(child((String) key));
        }
        return children;
    }
}

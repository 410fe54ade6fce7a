package quatavel.model;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import quatavel.controller.RFMessage;

/**
 * A message that is a list of elements T, plus an inner object J that carries what the answer as a
 * whole says (its error among others). The list's error state is the inner object's: setting,
 * reading or clearing the error of the list does it on the inner object.
 *
 * The inner object is made when the list is, as an instance of the class the subclass gives for J
 * (e.g. GenericVO for ConclusionVL extends GenericVL&lt;ConclusionVO, GenericVO&gt;), or of J's bound
 * when no class is given. equals and hashCode stay those of the message (identity), not a list's.
 */
public class RFValueList<T, J extends RFMessage> extends RFMessage implements List<T> {

    public static final long serialVersionUID = 1;

    public J innerObject;
    public ArrayList<T> list = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public RFValueList() {
        try {
            innerObject = (J) innerObjectClass(getClass()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException error) {
            throw new IllegalStateException("Can't make the inner object of " + getClass().getName(), error);
        }
    }

    /**
     * Follows the type arguments from listClass up to RFValueList to find the class given for J.
     */
    public static Class<?> innerObjectClass(final Class<?> listClass) {
        final Map<TypeVariable<?>, Type> arguments = new HashMap<>();

        Class<?> current = listClass;
        while (current != RFValueList.class) {
            final Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                final ParameterizedType parameterized = (ParameterizedType) superType;
                final Class<?> raw = (Class<?>) parameterized.getRawType();
                final TypeVariable<?>[] variables = raw.getTypeParameters();
                final Type[] actual = parameterized.getActualTypeArguments();
                for (int i = 0; i < variables.length; i++) {
                    arguments.put(variables[i], actual[i]);
                }
                current = raw;
            } else {
                current = (Class<?>) superType;
            }
        }

        Type inner = RFValueList.class.getTypeParameters()[1];
        while (inner instanceof TypeVariable) {
            final Type given = arguments.get(inner);
            inner = given != null ? given : ((TypeVariable<?>) inner).getBounds()[0];
        }
        if (inner instanceof ParameterizedType) {
            inner = ((ParameterizedType) inner).getRawType();
        }
        return (Class<?>) inner;
    }

    public J getInnerObject() {
        return innerObject;
    }

    //region error, kept by the inner object

    @Override
    public Object getError() {
        return innerObject.getError();
    }

    @Override
    public void setError(Object error) {
        innerObject.setError(error);
    }

    @Override
    public void clearError() {
        innerObject.clearError();
    }

    @Override
    public String getErrorCode() {
        return innerObject.getErrorCode();
    }

    @Override
    public void setErrorCode(String errorCode) {
        innerObject.setErrorCode(errorCode);
    }

    @Override
    public String getErrorMessage() {
        return innerObject.getErrorMessage();
    }

    @Override
    public boolean isErrorShown() {
        return innerObject.isErrorShown();
    }

    @Override
    public void setErrorShown(boolean errorShown) {
        innerObject.setErrorShown(errorShown);
    }

    //endregion

    //region List, kept by list

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return list.contains(o);
    }

    @Override
    public Iterator<T> iterator() {
        return list.iterator();
    }

    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    public <E> E[] toArray(E[] a) {
        return list.toArray(a);
    }

    @Override
    public boolean add(T t) {
        return list.add(t);
    }

    @Override
    public boolean remove(Object o) {
        return list.remove(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return list.containsAll(c);
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        return list.addAll(c);
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        return list.addAll(index, c);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return list.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return list.retainAll(c);
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public T get(int index) {
        return list.get(index);
    }

    @Override
    public T set(int index, T element) {
        return list.set(index, element);
    }

    @Override
    public void add(int index, T element) {
        list.add(index, element);
    }

    @Override
    public T remove(int index) {
        return list.remove(index);
    }

    @Override
    public int indexOf(Object o) {
        return list.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return list.lastIndexOf(o);
    }

    @Override
    public ListIterator<T> listIterator() {
        return list.listIterator();
    }

    @Override
    public ListIterator<T> listIterator(int index) {
        return list.listIterator(index);
    }

    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        return list.subList(fromIndex, toIndex);
    }

    //endregion
}

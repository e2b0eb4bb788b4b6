package androidx.databinding.library.baseAdapters;

/** The binding-adapters library's variable ids, as the data-binding compiler makes them. */
public class BR {

    public static final int _all = 0;
}

package base.core.model;

/** Marks a data bean. */
public interface Bean {
}

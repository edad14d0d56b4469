package c.g.a.l.g;

/** Drops what it keeps for one ad position. */
public interface ModuleRemover {
    void removeModule(int adId);
}

package app.net.bean;

/** An uploaded file as the uploader stored it. */
public class FileResult extends ResultTimestamp {

    public String url;
    public long size;
}

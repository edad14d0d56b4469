package usertag;

/** Uploads the special tag of a new user. */
public class NewUserTagTask extends UserTagUpload {

    public NewUserTagTask(ServerCheckManager manager) {
        super(manager, manager.appContext);
    }

    @Override
    public void run() {
        finished(post("/usertag", form(productId(), androidId(), "new_user").add("type", "new_user").build()));
    }
}

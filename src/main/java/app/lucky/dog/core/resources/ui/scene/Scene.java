package app.lucky.dog.core.resources.ui.scene;

/** A game scene that offers the slot; its name keys the scene extra of the slot broadcast. */
public class Scene {
}

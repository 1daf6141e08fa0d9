// Stand-in for the CustomNPC+ DBC addon (host): a custom form with its attribute multiplier (a class here).
package kamkeel.npcdbc.api.form;

import kamkeel.npcdbc.api.AbstractDBCAPI;

public class IForm {
    private final String name;
    private final int id;
    private float multi = 1.0F;

    public IForm(String name, int id) { this.name = name; this.id = id; }

    public String getName() { return name; }

    public int getID() { return id; }

    public void setAllMulti(float allMulti) { multi = allMulti; }

    public float[] getAllMulti() { return new float[] { multi, multi, multi }; }

    public IForm save() { AbstractDBCAPI.FORMS.put(name, this); return this; }
}

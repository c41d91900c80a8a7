// Stand-in for the material-intro-screen library (io.github.dreierf, not served here): the slide
// builder under the name the app calls; b() hands back the slide that a_2.b0 shows.
package io.github.dreierf.materialintroscreen;

public class k_2 {
    int backgroundColour;
    int buttonsColour;
    int image;
    String title;
    String description;

    public k_2 a(int colourRes) {
        backgroundColour = colourRes;
        return this;
    }

    public k_2 c(int colourRes) {
        buttonsColour = colourRes;
        return this;
    }

    public k_2 e(int drawableRes) {
        image = drawableRes;
        return this;
    }

    public k_2 f(String title) {
        this.title = title;
        return this;
    }

    public k_2 d(String description) {
        this.description = description;
        return this;
    }

    public k_2 b() {
        return this;
    }
}

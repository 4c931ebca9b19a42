// Stand-in for Blood Magic's RecipeBloodAltar.
package wayoftime.bloodmagic.recipe;

public record RecipeBloodAltar(String input, String output, int minimumTier) {
    public int getMinimumTier() { return minimumTier; }
}

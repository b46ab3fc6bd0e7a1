package unnamed;

/**
 * Holds two ProductCardHolder references, first and second. Both start null.
 */
public class ProductCardPairHolder
{
	public ProductCardHolder first;
	public ProductCardHolder second;
	private ProductCardPairHolder(){}

	// Public entry point; the argument is not used
	public ProductCardPairHolder(ProductCardPairHolder unused)
	{
		this();
	}
}

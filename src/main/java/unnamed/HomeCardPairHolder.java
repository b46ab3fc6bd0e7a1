package unnamed;

/**
 * Holds two HomeCardHolder references, first and second. Both start null.
 */
public class HomeCardPairHolder
{
	public HomeCardHolder first;
	public HomeCardHolder second;
	private HomeCardPairHolder(){}

	// Public entry point; the argument is not used
	public HomeCardPairHolder(HomeCardPairHolder unused)
	{
		this();
	}
}

package com.zalreto.tapzocash.activity;

/**
 * Stateless, so one shared instance serves every subscription and holds no activity reference.
 */
final class AddValvaroCashErrorLogger implements i.d.c_2<Throwable>
{
	private static final AddValvaroCashErrorLogger instance = new AddValvaroCashErrorLogger();

	private AddValvaroCashErrorLogger()
	{
	}

	public static i.d.c_2<Throwable> getInstance()
	{
		return instance;
	}

	@Override public void call(Throwable throwable)
	{
		AddValvaroCashActivity.logError(throwable);
	}
}

/*
 * Carries three figures for a balance: the seven-day annualized rate, the total profit and
 * yesterday's profit. All three are kept as strings, so any formatting or arithmetic is left to
 * the code that reads them. With the empty constructor each field starts null until its setter is
 * called.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

public class SmallChangeBalance {
	private String sevenDayAnnualizedRate;
	private String sumProfit;
	private String yesterdayProfit;
	
	public SmallChangeBalance() {
		super();
	}

	public SmallChangeBalance(String sevenDayAnnualizedRate,
			String sumProfit, String yesterdayProfit) {
		super();
		this.sevenDayAnnualizedRate = sevenDayAnnualizedRate;
		this.sumProfit = sumProfit;
		this.yesterdayProfit = yesterdayProfit;
	}

	public String getSevenDayAnnualizedRate() {
		return sevenDayAnnualizedRate;
	}

	public void setSevenDayAnnualizedRate(String sevenDayAnnualizedRate) {
		this.sevenDayAnnualizedRate = sevenDayAnnualizedRate;
	}

	public String getSumProfit() {
		return sumProfit;
	}

	public void setSumProfit(String sumProfit) {
		this.sumProfit = sumProfit;
	}

	public String getYesterdayProfit() {
		return yesterdayProfit;
	}

	public void setYesterdayProfit(String yesterdayProfit) {
		this.yesterdayProfit = yesterdayProfit;
	}
}

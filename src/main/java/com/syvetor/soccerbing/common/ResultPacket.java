package com.syvetor.soccerbing.common;

/**
 * The outcome of one request: isError, a result code ("99" for a failure, others for the cases a
 * request tells apart) and a description (the server's error text, or "ConnectException").
 */
public class ResultPacket {
	private boolean isError = false;
	private String resultCode = "";
	private String description = "";

	public boolean getIsError() {
		return isError;
	}

	public void setIsError(boolean isError) {
		this.isError = isError;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}

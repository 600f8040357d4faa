/*
 * Keeps messages in arrival order in a ConcurrentLinkedQueue, with its own size counter and an
 * optional limit. put adds an item and notifies one waiter on the lock, which is the queue itself.
 * take polls at once and, if the queue is empty, waits in one-second rounds. It returns the first
 * item that appears, or null once the rounds run out or cancel is called.
 */
package com.app.net.common;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class MessageQueue {

	//CHỨC NĂNG: Hàng đời đơn giản lưu trữ các bản tin theo thời điểm tới
	private ConcurrentLinkedQueue items = new ConcurrentLinkedQueue();
	private int capacity = 0;
	private int size = 0;
	private boolean cancelled = false;
	private boolean sleepMode = false;
	private Object lock;

	public MessageQueue() {
		this.lock = this;
	}
	
	public MessageQueue(byte cap) {
		this.capacity = 1024;
		this.lock = this;
	}
	
	/**
	 * If polling throws, the queue is replaced with an empty one and the count is reset, so any
	 * items still queued are lost.
	 */
	private Object pollItem() {
		Object rs = null;
		synchronized(items){
			try {
				rs = items.poll();
				if(rs != null) size--;
			} catch(Exception e) {
				System.out.println("Poll the linked queue has error. Reset queue");
				items = new ConcurrentLinkedQueue();
				size = 0;
			}
		}
		return rs;
	}
	
	/**
	 * take(1) returns at once if an item is present and otherwise waits about one second; take(0)
	 * never waits. After cancel, an item already queued is still returned.
	 */
	public final Object take(int timeout) {
		//CHỨC NĂNG: Lấy ra đối tượng trong đầu hàng đời
		Object rs = pollItem();
		if(rs == null) {
			for(int i = 0; i < timeout; i++) {
				if(cancelled) return null;
				try {
					if(!sleepMode)
						synchronized(lock) {
							lock.wait(1000);
						}
					else
						Thread.sleep(1000);
						
				} catch (InterruptedException e) {
				}
				rs = pollItem();
				if(rs != null) {
					return rs;
				}
			}
		}
		return rs;
	}
	
	public final void cancel() {
		synchronized(lock){
			cancelled = true;
			lock.notifyAll();
		}
	}
	
	public final void put(Object msg) {
		// A full queue drops the message with a log line instead of blocking.
		if(capacity > 0 && size >= capacity) {
			System.out.println("Queue is full. Element not added.");
			return;
		}
		
		synchronized(items){
			items.add(msg);
			size++;
		}
		synchronized(lock) {
			lock.notify();
		}
		
	}

}
